/*
 * Gives typed access to one tran_item view: a word label and a play control made of a button and a
 * progress bar inside a RelativeLayout. inflate creates the tree and bind finds all four views by
 * id. The binding is returned only when every view exists.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class TranItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPlayWord and progressPlayWord are separate views under rlPlayWord, so code can toggle each
   * one's visibility without touching the other.
   */
  @NonNull
  public final ImageButton btnPlayWord;

  @NonNull
  public final ProgressBar progressPlayWord;

  @NonNull
  public final RelativeLayout rlPlayWord;

  @NonNull
  public final TextView tvWordName;

  private TranItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPlayWord,
      @NonNull ProgressBar progressPlayWord, @NonNull RelativeLayout rlPlayWord,
      @NonNull TextView tvWordName) {
    this.rootView = rootView;
    this.btnPlayWord = btnPlayWord;
    this.progressPlayWord = progressPlayWord;
    this.rlPlayWord = rlPlayWord;
    this.tvWordName = tvWordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params that fit the parent and
    // leaves it detached.
    View root = inflater.inflate(R.layout.tran_item, parent, false);
    // This branch calls addView on parent, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run as btnPlayWord, progressPlayWord, rlPlayWord, tvWordName, and the first
    // missing one is the one reported.
    missingId: {
      id = R.id.btnPlayWord;
      ImageButton btnPlayWord = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayWord == null) {
        break missingId;
      }

      id = R.id.progressPlayWord;
      ProgressBar progressPlayWord = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayWord == null) {
        break missingId;
      }

      id = R.id.rlPlayWord;
      RelativeLayout rlPlayWord = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayWord == null) {
        break missingId;
      }

      id = R.id.tvWordName;
      TextView tvWordName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordName == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new TranItemBinding((LinearLayout) rootView, btnPlayWord, progressPlayWord, rlPlayWord,
          tvWordName);
    }
    // Because id is assigned before each lookup, after a break it holds the failed view, such as
    // package:id/tvWordName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
