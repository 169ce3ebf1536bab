/*
 * Binds the layout_native_ad layout, a CardView root. Among its descendants are a NativeAdView
 * from the Google Mobile Ads library and views for the headline, advertiser, logo, media and call
 * to action. inflate passes the new tree to bind. bind finds all six children by id and returns a
 * binding only when each one exists.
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

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final Button contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * This is a MediaView from the ads library rather than a plain ImageView, so the layout must
   * declare that class for this field's type to hold.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final RoundedImageView contentadLogo;

  /**
   * Found by searching below the CardView root. In the small native ad layout, by contrast, the
   * NativeAdView is the root itself.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private LayoutNativeAdBinding(@NonNull CardView rootView,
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
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs the layout parameters during inflation; adding the view
    // to it is done explicitly afterwards. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures. Each missing view breaks out with id
    // still set to the id just searched, so the lookups after it are skipped.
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
      NativeAdView unifiedNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a CardView, or the cast
      // throws.
      return new LayoutNativeAdBinding((CardView) rootView, contentadAdvertiser, contentadCallToAction,
          contentadHeadline, contentadImage, contentadLogo, unifiedNativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
