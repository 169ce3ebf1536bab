/*
 * Binds the layout_small_native_ad layout, whose root is itself a NativeAdView holding headline,
 * advertiser, logo and call-to-action views but no media view. inflate creates the tree, and bind
 * resolves the four children in order. If one is missing, bind throws a NullPointerException that
 * names the first missing id.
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

public final class LayoutSmallNativeAdBinding implements ViewBinding {
  /**
   * getRoot returns this root with its NativeAdView type, so callers can use it as the ad view
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final Button contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final RoundedImageView contentadLogo;

  private LayoutSmallNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull Button contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull RoundedImageView contentadLogo) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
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
  public static LayoutSmallNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root can be attached by hand in the next step. The
    // one-argument overload reaches this line with a null parent and no attachment.
    View root = inflater.inflate(R.layout.layout_small_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: advertiser, call to action, headline, logo. For example, for a
    // layout lacking both the headline and the logo, the message names contentad_headline.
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

      id = R.id.contentad_logo;
      RoundedImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      return new LayoutSmallNativeAdBinding((NativeAdView) rootView, contentadAdvertiser,
          contentadCallToAction, contentadHeadline, contentadLogo);
    }
    // getResourceName returns the full package:type/entry form, so the message carries both the
    // package and the id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
