/*
 * Binds the small native ad layout to a NativeAdView root and three child views: call to action,
 * headline and logo. inflate loads R.layout.content_translator_small_ad and always delegates to
 * bind. bind looks up each child by ID, and if any is missing, it throws with that child's
 * resource name instead of returning a partial object.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ContentTranslatorSmallAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Shares its resource ID, contentad_call_to_action, with the larger ad binding, so code written
   * against either layout can use the same ID.
   */
  @NonNull
  public final Button contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final RoundedImageView contentadLogo;

  private ContentTranslatorSmallAdBinding(@NonNull NativeAdView rootView,
      @NonNull Button contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull RoundedImageView contentadLogo) {
    this.rootView = rootView;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadLogo = contentadLogo;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTranslatorSmallAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTranslatorSmallAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attaching is turned off, so a true attachToParent leads to exactly one
    // addView call.
    View root = inflater.inflate(R.layout.content_translator_small_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTranslatorSmallAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is call to action, headline, then logo. When more than one is absent, only the
      // first in this order appears in the exception.
      id = R.id.contentad_call_to_action;
      Button contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      RoundedImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      // NativeAdView must be the layout's root type, or this cast throws.
      return new ContentTranslatorSmallAdBinding((NativeAdView) rootView, contentadCallToAction,
          contentadHeadline, contentadLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with a layout that lacks contentad_headline, the message is "Missing required view
    // with ID: " plus the headline's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
