/*
 * Wraps the chat toolbar layout, whose root is a ConstraintLayout, in an object with one final
 * field per required child. inflate creates the tree from R.layout.content_toolbar_chat and always
 * routes it through bind. bind resolves six views in a fixed order and stops at the first one it
 * cannot find. The binding keeps no other state.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ContentToolbarChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton deleteAll;

  @NonNull
  public final ImageButton listenText;

  /**
   * Typed as a plain View, so a maintainer can only use View methods on it without a cast.
   */
  @NonNull
  public final View listenTextLine;

  @NonNull
  public final LinearLayout noAds;

  @NonNull
  public final TextView title;

  private ContentToolbarChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton deleteAll, @NonNull ImageButton listenText, @NonNull View listenTextLine,
      @NonNull LinearLayout noAds, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.listenText = listenText;
    this.listenTextLine = listenTextLine;
    this.noAds = noAds;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from adding the view itself. When the flag is set, addView
    // below does it once, so the root is never added twice.
    View root = inflater.inflate(R.layout.content_toolbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarChatBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, without nesting six if statements.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageButton deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.listenText;
      ImageButton listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so an ID that sits only on the root itself is
      // not matched.
      id = R.id.listenTextLine;
      View listenTextLine = ViewBindings.findChildViewById(rootView, id);
      if (listenTextLine == null) {
        break missingId;
      }

      id = R.id.noAds;
      LinearLayout noAds = ViewBindings.findChildViewById(rootView, id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even when all
      // six children were found.
      return new ContentToolbarChatBinding((ConstraintLayout) rootView, back, deleteAll, listenText,
          listenTextLine, noAds, title);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
