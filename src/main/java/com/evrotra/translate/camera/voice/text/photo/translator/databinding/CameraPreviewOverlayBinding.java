/*
 * Inflates camera_preview_overlay straight into a parent the caller must supply, and binds five of
 * its views: a prompt chip, a GraphicOverlay, an extended floating action button, a progress bar
 * and a FrameLayout container. There is no detached inflate here. The parent itself becomes the
 * binding's root, and bind searches beneath it for the five ids. If any id is absent, bind throws,
 * naming the first one that was missing.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.object_translator.camera.GraphicOverlay;

public final class CameraPreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip bottomPromptChip;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final ExtendedFloatingActionButton productSearchButton;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  private CameraPreviewOverlayBinding(@NonNull View rootView, @NonNull Chip bottomPromptChip,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay,
      @NonNull ExtendedFloatingActionButton productSearchButton,
      @NonNull ProgressBar searchProgressBar, @NonNull FrameLayout staticOverlayContainer) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.productSearchButton = productSearchButton;
    this.searchProgressBar = searchProgressBar;
    this.staticOverlayContainer = staticOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind. It is typed as a plain View
    // because no root type is assumed.
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with a NullPointerException labelled "parent"
    // before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated content to parent.
    // Binding then searches parent, so the five views only need to be descendants of it.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go chip, graphic overlay, search button, progress bar, container. If the progress
    // bar is missing, for example, the three earlier results are dropped and id holds
    // search_progress_bar for the message.
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.product_search_button;
      ExtendedFloatingActionButton productSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (productSearchButton == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      // rootView is stored as it is, without a cast, so any View containing the five ids can be
      // bound.
      return new CameraPreviewOverlayBinding(rootView, bottomPromptChip, cameraPreviewGraphicOverlay,
          productSearchButton, searchProgressBar, staticOverlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
