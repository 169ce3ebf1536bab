/*
 * Turns an inflated activity_camera tree into typed fields so callers skip manual id lookups. Both
 * inflate overloads end in bind, which checks cropImageView, include4 and progressBar in that
 * order, wraps the include4 view in its own toolbar binding, and throws on the first id it cannot
 * find.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.evrotra.translate.camera.voice.text.photo.translator.R;

/**
 * Holds the views of activity_camera: the crop view, the progress bar and the included camera
 * toolbar, bound through ContentToolbarCameraBinding.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ContentToolbarCameraBinding include4;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull ContentToolbarCameraBinding include4,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.include4 = include4;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the missing view; a layout
    // lacking progressBar produces a NullPointerException naming progressBar.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining lookup runs.
      ContentToolbarCameraBinding binding_include4 = ContentToolbarCameraBinding.bind(include4);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root, or ClassCastException is thrown.
      return new ActivityCameraBinding((RelativeLayout) rootView, cropImageView, binding_include4,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
