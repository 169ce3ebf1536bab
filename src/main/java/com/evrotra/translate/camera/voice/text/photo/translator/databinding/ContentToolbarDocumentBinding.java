/*
 * Exposes the document toolbar's back, btnPrivacy, noAds and title views as typed fields over a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each child by ID and
 * either returns a full binding or throws, naming the first ID it could not resolve. Nothing is
 * cached between calls, so every bind call does a fresh lookup.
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

public final class ContentToolbarDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The field name is the camel-case form of the resource ID btn_privacy used in bind.
   */
  @NonNull
  public final ImageView btnPrivacy;

  @NonNull
  public final LinearLayout noAds;

  @NonNull
  public final TextView title;

  private ContentToolbarDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView btnPrivacy, @NonNull LinearLayout noAds,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.btnPrivacy = btnPrivacy;
    this.noAds = noAds;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentToolbarDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentToolbarDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent is handled by the explicit addView so
    // the behaviour is the same for every caller.
    View root = inflater.inflate(R.layout.content_toolbar_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentToolbarDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The label makes break jump straight to the error path, with id still naming the view that
    // failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      ImageView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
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

      // The root cast throws if the layout's outer element is not a ConstraintLayout.
      return new ContentToolbarDocumentBinding((ConstraintLayout) rootView, back, btnPrivacy,
          noAds, title);
    }
    // Resources.getResourceName throws NotFoundException for an ID with no matching resource,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
