/*
 * Wraps the back dialog layout, rooted in a LinearLayout, with fields for its header and content
 * text, yes and no controls, a card, an ad placeholder and a skeleton layout. The inflate
 * overloads create the tree from R.layout.dialog_back and pass it to bind. bind fetches seven
 * children in a fixed order and either builds the binding or throws on the first view it cannot
 * find. Each field refers to a view inside the same tree returned by getRoot.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class DialogBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, so any view can be added into it as a child.
   */
  @NonNull
  public final FrameLayout adPlaceHolder;

  @NonNull
  public final Button btnNo;

  /**
   * Declared as a TextView, unlike btnNo, which is a Button, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView header;

  /**
   * The field is named after the resource ID shimmer_layout, but its type is SkeletonLayout.
   */
  @NonNull
  public final SkeletonLayout shimmerLayout;

  private DialogBackBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adPlaceHolder,
      @NonNull Button btnNo, @NonNull TextView btnYes, @NonNull CardView cardView,
      @NonNull TextView content, @NonNull TextView header, @NonNull SkeletonLayout shimmerLayout) {
    this.rootView = rootView;
    this.adPlaceHolder = adPlaceHolder;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cardView = cardView;
    this.content = content;
    this.header = header;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The optional addView below is the single place the root joins
    // a parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up. A break leaves it pointing at the first one
    // missing, out of seven.
    missingId: {
      id = R.id.adPlaceHolder;
      FrameLayout adPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceHolder == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The resource ID card_view becomes the field cardView.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      SkeletonLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new DialogBackBinding((LinearLayout) rootView, adPlaceHolder, btnNo, btnYes, cardView,
          content, header, shimmerLayout);
    }
    // Example: if header is the first view missing, the first five lookups pass, and the message
    // names the header's full resource name, of the form "package:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
