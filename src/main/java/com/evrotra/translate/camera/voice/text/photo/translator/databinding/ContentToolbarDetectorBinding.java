/*
 * Holds typed references to the detector toolbar's views. The inflate overloads load
 * R.layout.content_toolbar_detector and hand the result to bind. bind checks that back, deleteAll,
 * linearLayout3 and title all exist under the root before building the object. The root is exposed
 * only through getRoot, and all other fields are public and final.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ContentToolbarDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Unlike the chat toolbar, deleteAll is an ImageView here, so ImageButton-specific calls do not
   * apply.
   */
  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView title;

  private ContentToolbarDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView deleteAll, @NonNull LinearLayout linearLayout3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.linearLayout3 = linearLayout3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_toolbar_detector, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarDetectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing; only the
      // first one missing is named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ContentToolbarDetectorBinding((ConstraintLayout) rootView, back, deleteAll,
          linearLayout3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if linearLayout3 is the first view absent, the exception reads "Missing required
    // view with ID: " followed by that entry's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
