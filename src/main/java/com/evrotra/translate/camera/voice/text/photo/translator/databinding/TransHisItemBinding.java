/*
 * Gives typed access to one trans_his_item view, which holds two TextViews, tv_text and tv_result,
 * under a LinearLayout. inflate builds the tree and bind finds both labels by id, throwing when
 * either is missing.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class TransHisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvResult and tvText have the same type, so swapping them in code compiles without error. Only
   * the ids separate them.
   */
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvText;

  private TransHisItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResult,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvResult = tvResult;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params. The view is attached only by the explicit
    // step below.
    View root = inflater.inflate(R.layout.trans_his_item, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransHisItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_result is checked before tv_text, so if both are missing the message names tv_result.
    missingId: {
      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root.
      return new TransHisItemBinding((LinearLayout) rootView, tvResult, tvText);
    }
    // id holds the view that was not found and becomes a name of the form package:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
