/*
 * Gives typed access to the three ImageViews of the item_prem layout, under a ConstraintLayout
 * root. The inflate overloads create the view tree and pass it to bind. bind resolves the children
 * in a fixed order and fails on the first id it cannot find.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ItemPremBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconItem;

  @NonNull
  public final ImageView iconItem2;

  @NonNull
  public final ImageView imgItem;

  private ItemPremBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconItem,
      @NonNull ImageView iconItem2, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.iconItem = iconItem;
    this.iconItem2 = iconItem2;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached view and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if icon_item is found but icon_item2 is not, the exception
    // reports icon_item2 and img_item is never searched.
    missingId: {
      id = R.id.icon_item;
      ImageView iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      id = R.id.icon_item2;
      ImageView iconItem2 = ViewBindings.findChildViewById(rootView, id);
      if (iconItem2 == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      return new ItemPremBinding((ConstraintLayout) rootView, iconItem, iconItem2, imgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
