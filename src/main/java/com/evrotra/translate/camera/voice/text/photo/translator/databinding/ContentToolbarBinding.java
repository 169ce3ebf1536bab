/*
 * Gives typed access to the content_toolbar layout: a menu ImageView, a LinearLayout named
 * noAdsLayout and a title TextView inside a ConstraintLayout root. Both inflate overloads produce
 * the view tree and hand it to bind. bind resolves the three ids in order and throws, naming the
 * first absent one, so callers never get a holder with missing views.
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

public final class ContentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final LinearLayout noAdsLayout;

  @NonNull
  public final TextView title;

  private ContentToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuBtn,
      @NonNull LinearLayout noAdsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.menuBtn = menuBtn;
    this.noAdsLayout = noAdsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is menuBtn, noAdsLayout, title, and id is reassigned before each search. If
    // menuBtn and noAdsLayout are found but title is not, id ends as R.id.title and the exception
    // carries its full resource name.
    missingId: {
      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.noAdsLayout;
      LinearLayout noAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAdsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found, so the holder is built. This cast requires the layout root
      // to be a ConstraintLayout.
      return new ContentToolbarBinding((ConstraintLayout) rootView, menuBtn, noAdsLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
