/*
 * Wraps an inflated activity_bookmarks view tree in typed references: a RelativeLayout root, an
 * included toolbar held as its own ContentToolbarBackBinding, an empty-state text, a frame
 * container and a RecyclerView. Both inflate overloads funnel into bind, which resolves each id in
 * a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ActivityBookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The toolbar's views are reached through this nested binding, built from the included content
   * view.
   */
  @NonNull
  public final ContentToolbarBackBinding content;

  @NonNull
  public final TextView historyEmpty;

  @NonNull
  public final FrameLayout layoutViewAdd;

  @NonNull
  public final RecyclerView rvHistorylist;

  private ActivityBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentToolbarBackBinding content, @NonNull TextView historyEmpty,
      @NonNull FrameLayout layoutViewAdd, @NonNull RecyclerView rvHistorylist) {
    this.rootView = rootView;
    this.content = content;
    this.historyEmpty = historyEmpty;
    this.layoutViewAdd = layoutViewAdd;
    this.rvHistorylist = rvHistorylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent's layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent; it is
    // attached by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id still naming
    // the missing view; a layout without history_empty yields a message naming history_empty.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentToolbarBackBinding binding_content = ContentToolbarBackBinding.bind(content);

      id = R.id.history_empty;
      TextView historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.layoutViewAdd;
      FrameLayout layoutViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAdd == null) {
        break missingId;
      }

      id = R.id.rv_historylist;
      RecyclerView rvHistorylist = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorylist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails with
      // ClassCastException.
      return new ActivityBookmarksBinding((RelativeLayout) rootView, binding_content, historyEmpty,
          layoutViewAdd, rvHistorylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
