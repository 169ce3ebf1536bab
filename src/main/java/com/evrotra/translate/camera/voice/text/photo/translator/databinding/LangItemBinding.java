/*
 * Holds the views of one lang_item row under a LinearLayout root: a flag image, two text views, a
 * check mark, a download progress bar and a stop control. Both inflate overloads route into bind.
 * bind resolves the seven child views in order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. The root itself also serves as
 * menuItemCardView, so callers can reach it through either that field or getRoot.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LangItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnStop;

  @NonNull
  public final CircleImageView flagImg;

  @NonNull
  public final TextView itemInput;

  @NonNull
  public final TextView itemResult;

  @NonNull
  public final AppCompatImageView langCheck;

  /**
   * This is not a child view: bind assigns the root here, so changes made through this field
   * affect the whole row.
   */
  @NonNull
  public final LinearLayout menuItemCardView;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final ImageView stopIcon;

  private LangItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnStop,
      @NonNull CircleImageView flagImg, @NonNull TextView itemInput, @NonNull TextView itemResult,
      @NonNull AppCompatImageView langCheck, @NonNull LinearLayout menuItemCardView,
      @NonNull ProgressBar progressBarDownload, @NonNull ImageView stopIcon) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.flagImg = flagImg;
    this.itemInput = itemInput;
    this.itemResult = itemResult;
    this.langCheck = langCheck;
    this.menuItemCardView = menuItemCardView;
    this.progressBarDownload = progressBarDownload;
    this.stopIcon = stopIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attachment, when requested, is a separate addView on the parent,
    // which must then not be null.
    View root = inflater.inflate(R.layout.lang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_stop, flag_img, item_input, item_result, langCheck,
    // progressBar_download, stop_icon. If several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.btn_stop;
      RelativeLayout btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.flag_img;
      // The found view is assigned as a CircleImageView from the circleimageview library. The
      // layout must declare that class, or the assignment throws ClassCastException.
      CircleImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.item_input;
      TextView itemInput = ViewBindings.findChildViewById(rootView, id);
      if (itemInput == null) {
        break missingId;
      }

      id = R.id.item_result;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.langCheck;
      AppCompatImageView langCheck = ViewBindings.findChildViewById(rootView, id);
      if (langCheck == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so this step cannot break out. A root that is
      // not a LinearLayout fails with ClassCastException instead.
      LinearLayout menuItemCardView = (LinearLayout) rootView;

      id = R.id.progressBar_download;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.stop_icon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as menuItemCardView.
      return new LangItemBinding((LinearLayout) rootView, btnStop, flagImg, itemInput, itemResult,
          langCheck, menuItemCardView, progressBarDownload, stopIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
