/*
 * Binds a native ad layout, whose root is a NativeAdView, to the six views that show the ad's
 * advertiser, body, call to action, headline, media and logo. The inflate methods load
 * R.layout.content_translator_ad and pass the root to bind. bind requires every one of the six
 * children and returns a binding only when all are present. The binding only holds view
 * references; filling them with ad content is left to callers.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ContentTranslatorAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final Button contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * A MediaView from the Google Mobile Ads library, not an ordinary ImageView, so it needs that
   * library's calls to show content.
   */
  @NonNull
  public final MediaView contentadImage;

  /**
   * A RoundedImageView, which comes from a third-party library.
   */
  @NonNull
  public final RoundedImageView contentadLogo;

  private ContentTranslatorAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull Button contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull RoundedImageView contentadLogo) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTranslatorAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers that need the ad view placed in a container must add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTranslatorAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching is handled below so that bind receives the ad root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.content_translator_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTranslatorAdBinding bind(@NonNull View rootView) {
    int id;
    // The IDs use the contentad_ prefix in resources and camel case in the fields. They are
    // checked in the order advertiser, body, call to action, headline, image, logo.
    missingId: {
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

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

      id = R.id.contentad_image;
      MediaView contentadImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      RoundedImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a NativeAdView.
      return new ContentTranslatorAdBinding((NativeAdView) rootView, contentadAdvertiser,
          contentadBody, contentadCallToAction, contentadHeadline, contentadImage, contentadLogo);
    }
    // If, for example, only contentad_logo is missing, id still holds R.id.contentad_logo when
    // control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
