/*
 * Binds the permissions_dialog layout, a LinearLayout root with camera and gallery buttons, two
 * images, a title and a close image. The inflate overloads build the tree and pass it to bind,
 * which resolves six children by id in order. Callers get an instance only when all six are found;
 * otherwise they get a NullPointerException naming the first missing id.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class PermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout rather than a Button, so this is the container view that the layout
   * marks with btn_camera.
   */
  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnGallery;

  @NonNull
  public final ImageView galImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ImageView imgClose;

  private PermissionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCamera, @NonNull RelativeLayout btnGallery,
      @NonNull ImageView galImage, @NonNull ImageView homeImage, @NonNull TextView homeTitle,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.galImage = galImage;
    this.homeImage = homeImage;
    this.homeTitle = homeTitle;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build parameters from, so
    // they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_camera, btn_gallery, galImage, homeImage, homeTitle,
    // img_close. For example, a layout missing only img_close passes five lookups and then breaks
    // with id set to img_close.
    missingId: {
      id = R.id.btn_camera;
      RelativeLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      RelativeLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.galImage;
      ImageView galImage = ViewBindings.findChildViewById(rootView, id);
      if (galImage == null) {
        break missingId;
      }

      id = R.id.homeImage;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded, and the root must be a
      // LinearLayout.
      return new PermissionsDialogBinding((LinearLayout) rootView, btnCamera, btnGallery, galImage,
          homeImage, homeTitle, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
