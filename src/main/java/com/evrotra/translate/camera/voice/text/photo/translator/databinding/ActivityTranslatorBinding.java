/*
 * Binds the main translator screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_translator and hands its root to bind. bind looks up each required child by id
 * in a fixed order, stops at the first absent one and throws with that id's resource name;
 * otherwise it passes every view to the private constructor. Four ids point at included layouts,
 * and bind wraps those views in their own binding classes instead of storing them raw. bind is the
 * only caller of the constructor, so every public field of an instance is non-null.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

/**
 * Fields are public and final: callers read views straight off the binding, and no field can be
 * reassigned after bind has filled it.
 */
public final class ActivityTranslatorBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; it is exposed only through getRoot, whose covariant
   * return lets callers use it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adPlaceHolder;

  @NonNull
  public final ImageView addBookmarksOrigin;

  @NonNull
  public final ImageView addBookmarksTrans;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnCameraNoAds;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final RelativeLayout btnHistory;

  @NonNull
  public final Button btnOpenPrem;

  @NonNull
  public final Button btnOpenPremTop;

  @NonNull
  public final ImageView btnRemovePaste;

  @NonNull
  public final Button btnSelectFirst;

  @NonNull
  public final Button btnSelectSecond;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnSpeak1;

  @NonNull
  public final ImageView btnSpeak2;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout divider2;

  /**
   * Not a View: bind wraps the view found at R.id.download_layout_box in DownloadLayoutBinding
   * before storing it here.
   */
  @NonNull
  public final DownloadLayoutBinding downloadLayoutBox;

  @NonNull
  public final DownloadLayout2Binding downloadLayoutBox2;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView etOutput;

  @NonNull
  public final LinearLayout firstLangLayout;

  @NonNull
  public final TextView his;

  @NonNull
  public final ImageView imgChangeLang;

  /**
   * Also a wrapped binding, built from the view at R.id.include5; downloadLayoutBox2 and
   * offlineBox are held the same way.
   */
  @NonNull
  public final ContentToolbarTranslatorBinding include5;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final RelativeLayout layoutSpeaker2;

  @NonNull
  public final CardView nativeBox;

  @NonNull
  public final OfflineToogleBinding offlineBox;

  @NonNull
  public final LinearLayout offlinePremView;

  @NonNull
  public final LinearLayout offlinePremViewTop;

  @NonNull
  public final LinearLayout offlineTransView;

  @NonNull
  public final LinearLayout offlineTransView2;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final CardView resultTranslate;

  @NonNull
  public final RecyclerView rvHistorylist;

  @NonNull
  public final LinearLayout secondLangLayout;

  @NonNull
  public final TextView slang;

  @NonNull
  public final FrameLayout smallAddLayout;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPc;

  @NonNull
  public final TextView txtFirstLang;

  @NonNull
  public final TextView txtSecondLang;

  @NonNull
  public final TextView txtflang;

  @NonNull
  public final CardView typeText;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final RelativeLayout voiceBackground;

  private ActivityTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adPlaceHolder, @NonNull ImageView addBookmarksOrigin,
      @NonNull ImageView addBookmarksTrans, @NonNull ImageView btnCamera,
      @NonNull ImageView btnCameraNoAds, @NonNull TextView btnCopy,
      @NonNull RelativeLayout btnHistory, @NonNull Button btnOpenPrem,
      @NonNull Button btnOpenPremTop, @NonNull ImageView btnRemovePaste,
      @NonNull Button btnSelectFirst, @NonNull Button btnSelectSecond, @NonNull ImageView btnShare,
      @NonNull ImageView btnSpeak1, @NonNull ImageView btnSpeak2, @NonNull ImageView btnVoice,
      @NonNull View divider, @NonNull RelativeLayout divider2,
      @NonNull DownloadLayoutBinding downloadLayoutBox,
      @NonNull DownloadLayout2Binding downloadLayoutBox2, @NonNull AppCompatEditText etInput,
      @NonNull TextView etOutput, @NonNull LinearLayout firstLangLayout, @NonNull TextView his,
      @NonNull ImageView imgChangeLang, @NonNull ContentToolbarTranslatorBinding include5,
      @NonNull ImageView ivConvert, @NonNull RelativeLayout layoutSpeaker2,
      @NonNull CardView nativeBox, @NonNull OfflineToogleBinding offlineBox,
      @NonNull LinearLayout offlinePremView, @NonNull LinearLayout offlinePremViewTop,
      @NonNull LinearLayout offlineTransView, @NonNull LinearLayout offlineTransView2,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull CardView resultTranslate, @NonNull RecyclerView rvHistorylist,
      @NonNull LinearLayout secondLangLayout, @NonNull TextView slang,
      @NonNull FrameLayout smallAddLayout, @NonNull TextView tvPaste, @NonNull TextView tvPc,
      @NonNull TextView txtFirstLang, @NonNull TextView txtSecondLang, @NonNull TextView txtflang,
      @NonNull CardView typeText, @NonNull View view2, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull RelativeLayout voiceBackground) {
    this.rootView = rootView;
    this.adPlaceHolder = adPlaceHolder;
    this.addBookmarksOrigin = addBookmarksOrigin;
    this.addBookmarksTrans = addBookmarksTrans;
    this.btnCamera = btnCamera;
    this.btnCameraNoAds = btnCameraNoAds;
    this.btnCopy = btnCopy;
    this.btnHistory = btnHistory;
    this.btnOpenPrem = btnOpenPrem;
    this.btnOpenPremTop = btnOpenPremTop;
    this.btnRemovePaste = btnRemovePaste;
    this.btnSelectFirst = btnSelectFirst;
    this.btnSelectSecond = btnSelectSecond;
    this.btnShare = btnShare;
    this.btnSpeak1 = btnSpeak1;
    this.btnSpeak2 = btnSpeak2;
    this.btnVoice = btnVoice;
    this.divider = divider;
    this.divider2 = divider2;
    this.downloadLayoutBox = downloadLayoutBox;
    this.downloadLayoutBox2 = downloadLayoutBox2;
    this.etInput = etInput;
    this.etOutput = etOutput;
    this.firstLangLayout = firstLangLayout;
    this.his = his;
    this.imgChangeLang = imgChangeLang;
    this.include5 = include5;
    this.ivConvert = ivConvert;
    this.layoutSpeaker2 = layoutSpeaker2;
    this.nativeBox = nativeBox;
    this.offlineBox = offlineBox;
    this.offlinePremView = offlinePremView;
    this.offlinePremViewTop = offlinePremViewTop;
    this.offlineTransView = offlineTransView;
    this.offlineTransView2 = offlineTransView2;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.resultTranslate = resultTranslate;
    this.rvHistorylist = rvHistorylist;
    this.secondLangLayout = secondLangLayout;
    this.slang = slang;
    this.smallAddLayout = smallAddLayout;
    this.tvPaste = tvPaste;
    this.tvPc = tvPc;
    this.txtFirstLang = txtFirstLang;
    this.txtSecondLang = txtSecondLang;
    this.txtflang = txtflang;
    this.typeText = typeText;
    this.view2 = view2;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.voiceBackground = voiceBackground;
  }

  /**
   * The ViewBinding interface declares a View return; narrowing it here spares callers a cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, because with true LayoutInflater returns
    // the parent rather than the inflated root. The parent, when given, only supplies layout
    // params, and attaching is done in the next step so that bind still receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_translator, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the one-argument inflate never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so at a break id names exactly the view that was
   * missing. Lookups after it are skipped, so only the first absent id in this order is ever
   * reported.
   */
  @NonNull
  public static ActivityTranslatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups search below rootView, so the layout must hold every one of these ids under its
      // root for bind to return.
      id = R.id.adPlaceHolder;
      FrameLayout adPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceHolder == null) {
        break missingId;
      }

      // Resource names with underscores, such as add_bookmarks_origin, map to camelCase fields
      // like addBookmarksOrigin; renaming an id in the layout means changing both the R.id
      // reference here and the field.
      id = R.id.add_bookmarks_origin;
      ImageView addBookmarksOrigin = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarksOrigin == null) {
        break missingId;
      }

      id = R.id.add_bookmarks_trans;
      ImageView addBookmarksTrans = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarksTrans == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      // Typed lookups such as this ImageView assign through a generic return. If the id exists on
      // a view of another type, the assignment throws ClassCastException instead of reaching the
      // missing-view message.
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCamera_noAds;
      ImageView btnCameraNoAds = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraNoAds == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_history;
      RelativeLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_open_prem;
      Button btnOpenPrem = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPrem == null) {
        break missingId;
      }

      id = R.id.btn_open_prem_top;
      Button btnOpenPremTop = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPremTop == null) {
        break missingId;
      }

      id = R.id.btnRemovePaste;
      ImageView btnRemovePaste = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePaste == null) {
        break missingId;
      }

      id = R.id.btn_select_first;
      Button btnSelectFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFirst == null) {
        break missingId;
      }

      id = R.id.btn_select_second;
      Button btnSelectSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSecond == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSpeak1;
      ImageView btnSpeak1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak1 == null) {
        break missingId;
      }

      id = R.id.btnSpeak2;
      ImageView btnSpeak2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak2 == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      RelativeLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.download_layout_box;
      // The null check comes before wrapping, so a missing include reports download_layout_box
      // through the message at the end instead of passing null to DownloadLayoutBinding.bind.
      View downloadLayoutBox = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayoutBox == null) {
        break missingId;
      }
      // Any exception thrown inside DownloadLayoutBinding.bind propagates directly and does not go
      // through the missing-view message at the end of this method.
      DownloadLayoutBinding binding_downloadLayoutBox = DownloadLayoutBinding.bind(downloadLayoutBox);

      id = R.id.download_layout_box2;
      View downloadLayoutBox2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayoutBox2 == null) {
        break missingId;
      }
      DownloadLayout2Binding binding_downloadLayoutBox2 = DownloadLayout2Binding.bind(downloadLayoutBox2);

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etOutput;
      TextView etOutput = ViewBindings.findChildViewById(rootView, id);
      if (etOutput == null) {
        break missingId;
      }

      id = R.id.firstLangLayout;
      LinearLayout firstLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLangLayout == null) {
        break missingId;
      }

      id = R.id.his;
      TextView his = ViewBindings.findChildViewById(rootView, id);
      if (his == null) {
        break missingId;
      }

      id = R.id.img_change_lang;
      ImageView imgChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeLang == null) {
        break missingId;
      }

      id = R.id.include5;
      // Same pattern as the download boxes: check for null, then wrap in
      // ContentToolbarTranslatorBinding.
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ContentToolbarTranslatorBinding binding_include5 = ContentToolbarTranslatorBinding.bind(include5);

      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.layoutSpeaker2;
      RelativeLayout layoutSpeaker2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeaker2 == null) {
        break missingId;
      }

      id = R.id.native_box;
      CardView nativeBox = ViewBindings.findChildViewById(rootView, id);
      if (nativeBox == null) {
        break missingId;
      }

      id = R.id.offline_box;
      // Third wrapped include, checked for null before OfflineToogleBinding.bind receives it.
      View offlineBox = ViewBindings.findChildViewById(rootView, id);
      if (offlineBox == null) {
        break missingId;
      }
      OfflineToogleBinding binding_offlineBox = OfflineToogleBinding.bind(offlineBox);

      id = R.id.offline_prem_view;
      LinearLayout offlinePremView = ViewBindings.findChildViewById(rootView, id);
      if (offlinePremView == null) {
        break missingId;
      }

      id = R.id.offline_prem_view_top;
      LinearLayout offlinePremViewTop = ViewBindings.findChildViewById(rootView, id);
      if (offlinePremViewTop == null) {
        break missingId;
      }

      id = R.id.offline_trans_view;
      LinearLayout offlineTransView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTransView == null) {
        break missingId;
      }

      id = R.id.offline_trans_view2;
      LinearLayout offlineTransView2 = ViewBindings.findChildViewById(rootView, id);
      if (offlineTransView2 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.result_translate;
      CardView resultTranslate = ViewBindings.findChildViewById(rootView, id);
      if (resultTranslate == null) {
        break missingId;
      }

      id = R.id.rv_historylist;
      RecyclerView rvHistorylist = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorylist == null) {
        break missingId;
      }

      id = R.id.secondLangLayout;
      LinearLayout secondLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLangLayout == null) {
        break missingId;
      }

      id = R.id.slang;
      TextView slang = ViewBindings.findChildViewById(rootView, id);
      if (slang == null) {
        break missingId;
      }

      id = R.id.smallAddLayout;
      FrameLayout smallAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAddLayout == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_pc;
      TextView tvPc = ViewBindings.findChildViewById(rootView, id);
      if (tvPc == null) {
        break missingId;
      }

      id = R.id.txt_first_lang;
      TextView txtFirstLang = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstLang == null) {
        break missingId;
      }

      id = R.id.txt_second_lang;
      TextView txtSecondLang = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondLang == null) {
        break missingId;
      }

      id = R.id.txtflang;
      TextView txtflang = ViewBindings.findChildViewById(rootView, id);
      if (txtflang == null) {
        break missingId;
      }

      id = R.id.type_text;
      CardView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every id was found and all four included
      // layouts were wrapped.
      id = R.id.voiceBackground;
      RelativeLayout voiceBackground = ViewBindings.findChildViewById(rootView, id);
      if (voiceBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Because it happens only
      // after all lookups have passed, a wrong root type throws ClassCastException rather than a
      // missing-view error.
      return new ActivityTranslatorBinding((ConstraintLayout) rootView, adPlaceHolder,
          addBookmarksOrigin, addBookmarksTrans, btnCamera, btnCameraNoAds, btnCopy, btnHistory,
          btnOpenPrem, btnOpenPremTop, btnRemovePaste, btnSelectFirst, btnSelectSecond, btnShare,
          btnSpeak1, btnSpeak2, btnVoice, divider, divider2, binding_downloadLayoutBox,
          binding_downloadLayoutBox2, etInput, etOutput, firstLangLayout, his, imgChangeLang,
          binding_include5, ivConvert, layoutSpeaker2, nativeBox, binding_offlineBox,
          offlinePremView, offlinePremViewTop, offlineTransView, offlineTransView2, progressBar1,
          progressBar2, resultTranslate, rvHistorylist, secondLangLayout, slang, smallAddLayout,
          tvPaste, tvPc, txtFirstLang, txtSecondLang, txtflang, typeText, view2, viewLine,
          viewLine2, voiceBackground);
    }
    // For example, if every lookup before R.id.his succeeds and his is absent, id still equals
    // R.id.his here. getResourceName returns its full package:id/his form, and the thrown
    // NullPointerException carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
