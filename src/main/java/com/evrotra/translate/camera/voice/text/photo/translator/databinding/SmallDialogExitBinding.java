/*
 * Gives typed access to the small_dialog_exit layout: a cancel control, an OK button, a close icon
 * and a ScaleRatingBar under a LinearLayout. inflate builds the tree and bind finds the four views
 * by id. If any is absent, bind throws instead of returning.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class SmallDialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, not a Button, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView close;

  /**
   * ScaleRatingBar comes from the com.willy.ratingbar library, so the layout must use that widget
   * for this id.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  private SmallDialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnOk, @NonNull ImageView close, @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.close = close;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root. The manual addView below is the only attach.
    View root = inflater.inflate(R.layout.small_dialog_exit, parent, false);
    // A null parent with attachToParent true fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallDialogExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first id that cannot be found ends the block. For example, a missing btn_ok leaves the
    // close and rating_bar lookups unrun.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root.
      return new SmallDialogExitBinding((LinearLayout) rootView, btnCancel, btnOk, close, ratingBar);
    }
    // Converts the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
