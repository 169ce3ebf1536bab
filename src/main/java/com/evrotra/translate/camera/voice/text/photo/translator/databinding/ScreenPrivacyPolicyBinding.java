/*
 * Gives typed access to the screen_privacy_policy layout: an included toolbar and a WebView under
 * a LinearLayout. inflate builds the tree and passes it to bind. bind finds the toolbar, binds it
 * through ContentToolbarDocumentBinding, then finds the WebView. A missing view stops binding with
 * a NullPointerException that names its id.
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

public final class ScreenPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included toolbar, giving typed access to its children.
   */
  @NonNull
  public final ContentToolbarDocumentBinding toolbar2;

  /**
   * Typed as a WebView, so whatever it shows is set through WebView calls rather than setText.
   */
  @NonNull
  public final WebView txtInformtation;

  private ScreenPrivacyPolicyBinding(@NonNull LinearLayout rootView,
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
  public static ScreenPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment is always handled by the
    // step below.
    View root = inflater.inflate(R.layout.screen_privacy_policy, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar2;
      View toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }
      // The toolbar's children are checked inside this nested bind. A failure there throws before
      // txtInformtation is looked up.
      ContentToolbarDocumentBinding binding_toolbar2 = ContentToolbarDocumentBinding.bind(toolbar2);

      id = R.id.txtInformtation;
      WebView txtInformtation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformtation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ScreenPrivacyPolicyBinding((LinearLayout) rootView, binding_toolbar2,
          txtInformtation);
    }
    // Because id is reassigned before each lookup, after a break it names the view that failed,
    // such as package:id/txtInformtation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
