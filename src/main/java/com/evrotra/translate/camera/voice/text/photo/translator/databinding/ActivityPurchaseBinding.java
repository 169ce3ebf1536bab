/*
 * Binds the activity_purchase tree to typed fields: twelve looked up by id, plus the root itself.
 * bind checks the ids in declaration order, stops at the first one not found and throws with its
 * resource name. When all exist it builds the binding with the root placed in both the private
 * field behind getRoot() and the public rootView field.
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
 * Binding for the activity_purchase layout. Its root carries the id root_view, so the root is
 * also the public "rootView" field and the private root field is rootView_.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Backs getRoot(); it holds the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView btnCont;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView premTitle;

  /**
   * Not looked up by id: bind fills it with the cast root, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsPrivacy;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Found by the wrapper id under the root, unlike the two root fields.
   */
  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Arguments follow field order; the first and sixth are both the root view.
   */
  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView_, @NonNull TextView btnCont,
      @NonNull ImageView imgClose, @NonNull IndicatorView indicatorView,
      @NonNull TextView premTitle, @NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPrice, @NonNull TextView tvPrivacy, @NonNull TextView tvRestore,
      @NonNull TextView tvTerms, @NonNull TextView tvTermsPrivacy, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout wrapper) {
    this.rootView_ = rootView_;
    this.btnCont = btnCont;
    this.imgClose = imgClose;
    this.indicatorView = indicatorView;
    this.premTitle = premTitle;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvTerms = tvTerms;
    this.tvTermsPrivacy = tvTermsPrivacy;
    this.viewPager = viewPager;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the later addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it identifies the missing view; if
    // tv_restore and wrapper were both absent, only tv_restore is reported.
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

      // No lookup here: the root itself becomes the rootView field. Because the cast runs once the
      // first four views are found, a root that is not a RelativeLayout fails here with
      // ClassCastException before the later ids are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms_privacy;
      TextView tvTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrivacy == null) {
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

      // The cast argument and rootView_ refer to the same root object.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, btnCont, imgClose,
          indicatorView, premTitle, rootView_, tvCancel, tvPrice, tvPrivacy, tvRestore, tvTerms,
          tvTermsPrivacy, viewPager, wrapper);
    }
    // Only reached by a break; id then holds the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
