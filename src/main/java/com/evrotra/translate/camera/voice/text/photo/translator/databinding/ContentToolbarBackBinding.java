/*
 * Gives typed access to the content_toolbar_back toolbar. It has a ConstraintLayout root holding a
 * back image, a deleteAll image, a LinearLayout named linearLayout3 and a title text view. It
 * looks up back and title by the same ids as the content_toolbar_back2 binding, but it adds two
 * more views and expects a different root type. Inflation passes the tree to bind, which finds all
 * four views or throws.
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

public final class ContentToolbarBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView title;

  private ContentToolbarBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deleteAll, @NonNull LinearLayout linearLayout3, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.linearLayout3 = linearLayout3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step. That step runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in the order back, deleteAll, linearLayout3, title. A layout missing both
    // deleteAll and title reports only deleteAll, because the block exits at the first null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root, so a LinearLayout-rooted toolbar fails here.
      return new ContentToolbarBackBinding((ConstraintLayout) rootView, back, deleteAll,
          linearLayout3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
