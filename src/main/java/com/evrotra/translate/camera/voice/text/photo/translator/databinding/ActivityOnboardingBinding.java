/*
 * Exposes the activity_onboarding views as typed fields so callers skip manual lookups. Both
 * inflate overloads finish in bind, which resolves the seven child ids one by one in the order the
 * fields are declared. It returns a binding only when all seven exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for the activity_onboarding layout: the pager with its indicator, the page texts, the
 * close image and the continue button inside its wrapper.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(); every child below is looked up under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCont;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView premTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A RelativeLayout looked up by id under the root; getRoot() returns the root field, not this
   * one.
   */
  @NonNull
  public final RelativeLayout wrapper;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCont,
      @NonNull ImageView imgClose, @NonNull IndicatorView indicatorView,
      @NonNull TextView premTitle, @NonNull TextView tvPrice, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.btnCont = btnCont;
    this.imgClose = imgClose;
    this.indicatorView = indicatorView;
    this.premTitle = premTitle;
    this.tvPrice = tvPrice;
    this.viewPager = viewPager;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; when attachToParent is true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so after a break the throw reports that view; a layout
    // lacking both img_close and prem_title reports img_close, the one checked first.
    missingId: {
      id = R.id.btn_cont;
      TextView btnCont = ViewBindings.findChildViewById(rootView, id);
      if (btnCont == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.prem_title;
      TextView premTitle = ViewBindings.findChildViewById(rootView, id);
      if (premTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, btnCont, imgClose,
          indicatorView, premTitle, tvPrice, viewPager, wrapper);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
