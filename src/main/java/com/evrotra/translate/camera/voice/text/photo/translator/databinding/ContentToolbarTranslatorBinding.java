/*
 * Maps the translator toolbar layout onto five required child views plus its ConstraintLayout
 * root. Control runs from either inflate overload, which loads
 * R.layout.content_toolbar_translator, into bind, which resolves back, listenText, listenTextLine,
 * noAds and title in that order. A missing view aborts construction with a NullPointerException
 * naming its resource, so a returned binding never holds a null field.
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

public final class ContentToolbarTranslatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton listenText;

  /**
   * This is a generic View; its concrete class in the layout is not checked.
   */
  @NonNull
  public final View listenTextLine;

  @NonNull
  public final LinearLayout noAds;

  @NonNull
  public final TextView title;

  private ContentToolbarTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageButton listenText, @NonNull View listenTextLine,
      @NonNull LinearLayout noAds, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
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
  public static ContentToolbarTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so any layout_width and layout_height on the root are not turned into
    // container params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the view is only added when requested, and once.
    View root = inflater.inflate(R.layout.content_toolbar_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarTranslatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID first, then looks it up; the stored value is what the error path
      // reports.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.listenText;
      ImageButton listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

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

      // The constructor is private, so this line is the only place an instance is created, and
      // only after all five lookups succeed.
      return new ContentToolbarTranslatorBinding((ConstraintLayout) rootView, back, listenText,
          listenTextLine, noAds, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if title alone is missing, the first four lookups pass, id stays R.id.title, and
    // the message ends in ":id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
