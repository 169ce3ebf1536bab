/*
 * Binds download_dialog_layout into eleven typed child fields under a LinearLayout root: the
 * containers btnBox, flagBox and yesBox plus the text and image views. The inflate overloads hand
 * the view tree to bind, which looks the ids up in declaration order. It builds the binding only
 * when every one is found; otherwise it throws with the first missing id's resource name.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds download_dialog_layout: a title, a description, the flag row and two button rows.
 */
public final class DownloadDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; the buttons are exposed as their own fields rather than through this
   * container.
   */
  @NonNull
  public final LinearLayout btnBox;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout flagBox;

  /**
   * Typed as CircleImageView, so a view of another type under flag_img makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLangName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout yesBox;

  /**
   * Arguments mirror field order; bind passes this constructor only views it has already found.
   */
  private DownloadDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBox,
      @NonNull TextView btnCancel, @NonNull TextView btnDownload, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull LinearLayout flagBox, @NonNull CircleImageView flagImg,
      @NonNull TextView tvDesc, @NonNull TextView tvLangName, @NonNull TextView txtTitle,
      @NonNull LinearLayout yesBox) {
    this.rootView = rootView;
    this.btnBox = btnBox;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.flagBox = flagBox;
    this.flagImg = flagImg;
    this.tvDesc = tvDesc;
    this.tvLangName = tvLangName;
    this.txtTitle = txtTitle;
    this.yesBox = yesBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root since attachToRoot is false; if attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.download_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups, each storing its id first; the first null ends the block with id naming that
    // view. A layout missing only yes_box fails after the ten earlier lookups succeed and reports
    // yes_box.
    missingId: {
      id = R.id.btn_box;
      LinearLayout btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.flag_box;
      LinearLayout flagBox = ViewBindings.findChildViewById(rootView, id);
      if (flagBox == null) {
        break missingId;
      }

      id = R.id.flag_img;
      CircleImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lang_name;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.yes_box;
      LinearLayout yesBox = ViewBindings.findChildViewById(rootView, id);
      if (yesBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DownloadDialogLayoutBinding((LinearLayout) rootView, btnBox, btnCancel,
          btnDownload, btnNo, btnYes, flagBox, flagImg, tvDesc, tvLangName, txtTitle, yesBox);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
