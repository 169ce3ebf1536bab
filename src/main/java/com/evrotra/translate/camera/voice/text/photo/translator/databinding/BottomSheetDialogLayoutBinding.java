/*
 * Gives typed access to three views of bottom_sheet_dialog_layout: a download LinearLayout, the
 * matchFound text view and a RecyclerView. Both inflate overloads build the views and pass them to
 * bind. bind looks up each view by id under the root and throws if any is absent. The root is
 * exposed as a LinearLayout through getRoot.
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

public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView matchFound;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout download, @NonNull TextView matchFound,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.download = download;
    this.matchFound = matchFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can resolve layout params, and does not attach the view.
    // It is added to parent separately, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order download, matchFound, recyclerView. The first null result exits
    // this block with id still naming that view. Views found earlier are then discarded, and the
    // exception reports only that first missing id.
    missingId: {
      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.matchFound;
      TextView matchFound = ViewBindings.findChildViewById(rootView, id);
      if (matchFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three children were found, so the holder is built. This cast requires the layout root
      // to be a LinearLayout.
      return new BottomSheetDialogLayoutBinding((LinearLayout) rootView, download, matchFound,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
