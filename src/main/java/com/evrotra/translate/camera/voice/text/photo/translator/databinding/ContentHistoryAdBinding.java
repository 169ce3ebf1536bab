/*
 * Gives typed access to the content_history_ad native-ad layout under a CardView root. It exposes
 * the same six view ids and types as the content_ad binding. These are the advertiser and headline
 * text, the call-to-action button, the media view, the rounded logo and a nested NativeAdView.
 * Because the lookups match, both layouts fill an identical set of fields, but the holders stay
 * separate types. Inflation feeds bind, which either returns a complete holder or throws naming
 * the first absent id.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ContentHistoryAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final Button contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final RoundedImageView contentadLogo;

  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private ContentHistoryAdBinding(@NonNull CardView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull Button contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull MediaView contentadImage,
      @NonNull RoundedImageView contentadLogo, @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHistoryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHistoryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is a separate addView step. That
    // step runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_history_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHistoryAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order matches the content_ad binding: advertiser, call to action, headline,
    // image, logo, ad view. For example, a layout without contentad_image stops at the fourth
    // lookup, and the message names contentad_image.
    missingId: {
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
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

      id = R.id.unifiedNativeAdView;
      // unifiedNativeAdView is a descendant of the card, not the card itself, so the layout has to
      // nest it beneath the root.
      NativeAdView unifiedNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      // This cast requires a CardView root; a different root type fails here even when all six
      // children exist.
      return new ContentHistoryAdBinding((CardView) rootView, contentadAdvertiser,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          unifiedNativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
