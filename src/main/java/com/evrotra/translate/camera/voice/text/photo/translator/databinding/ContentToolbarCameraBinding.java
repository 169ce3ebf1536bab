/*
 * Binds the camera toolbar layout to typed fields. The inflate methods build the view tree from
 * R.layout.content_toolbar_camera and pass its root to bind. bind looks up four required children
 * by ID and wraps them together with the LinearLayout root. A caller gets either a complete object
 * or an exception, so each public field is set once and is never null afterwards.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ContentToolbarCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton rotateBtn;

  @NonNull
  public final ImageButton saveBtn;

  @NonNull
  public final TextView title;

  private ContentToolbarCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton rotateBtn, @NonNull ImageButton saveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.rotateBtn = rotateBtn;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the branch below.
    // Passing the parent still lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.content_toolbar_camera, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so that after a break it holds the ID of the first view
      // not found, in the order listed here.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rotateBtn;
      ImageButton rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentToolbarCameraBinding((LinearLayout) rootView, back, rotateBtn, saveBtn,
          title);
    }
    // Example: if back is found but rotateBtn is not, id is R.id.rotateBtn, and the message ends
    // with a resource name of the form "package:id/rotateBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
