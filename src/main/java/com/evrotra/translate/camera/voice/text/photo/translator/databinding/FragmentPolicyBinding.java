/*
 * Wraps an inflated fragment_policy tree: a LinearLayout root holding the toolbar2 include and a
 * WebView. bind looks the two children up in turn, wraps the include in its own
 * ContentToolbarDocumentBinding, and throws a NullPointerException with the resource name of the
 * first id it cannot find.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

/**
 * Holds the views of fragment_policy, with the toolbar include wrapped in its own binding.
 */
public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included toolbar, held as its own binding rather than as a raw View.
   */
  @NonNull
  public final ContentToolbarDocumentBinding toolbar2;

  /**
   * A WebView despite the name, so callers load content into it rather than set text.
   */
  @NonNull
  public final WebView txtInformtation;

  private FragmentPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ContentToolbarDocumentBinding toolbar2, @NonNull WebView txtInformtation) {
    this.rootView = rootView;
    this.toolbar2 = toolbar2;
    this.txtInformtation = txtInformtation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated view itself; the manual addView keeps bind working
    // on that view and not on the parent.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar2;
      View toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }
      // The include's root is handed to its own bind, which checks the toolbar's inner views; a
      // failure there throws from that call, not from the message below.
      ContentToolbarDocumentBinding binding_toolbar2 = ContentToolbarDocumentBinding.bind(toolbar2);

      // id is reassigned before each lookup so the throw below names whichever lookup failed; with
      // toolbar2 present but the WebView absent, the message names txtInformtation.
      id = R.id.txtInformtation;
      WebView txtInformtation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformtation == null) {
        break missingId;
      }

      return new FragmentPolicyBinding((LinearLayout) rootView, binding_toolbar2,
          txtInformtation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
