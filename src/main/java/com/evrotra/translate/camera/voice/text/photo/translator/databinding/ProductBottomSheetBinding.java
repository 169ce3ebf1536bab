/*
 * Gives typed access to the views of the product_bottom_sheet layout. Both inflate overloads build
 * the view tree from that resource and pass its root to bind. bind looks up the inner
 * LinearLayout, the title TextView and the RecyclerView by id and stores them in one object. The
 * private constructor sets every field once, so a binding keeps the views that existed when it was
 * made.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ProductBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView productRecyclerView;

  private ProductBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView bottomSheetTitle, @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomSheetTitle = bottomSheetTitle;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it. Attaching
    // is always left to the next step, so the view is never added twice.
    View root = inflater.inflate(R.layout.product_bottom_sheet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the first missing id ends the block. With no bottom
    // view, for example, the title and list are never looked up.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException on
      // this cast.
      return new ProductBottomSheetBinding((LinearLayout) rootView, bottom, bottomSheetTitle,
          productRecyclerView);
    }
    // This point is reached only through a break, so id is the view that failed. A missing title
    // gives a resource name of the form package:id/bottom_sheet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
