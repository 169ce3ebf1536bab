/*
 * Binds the offline_toogle layout: a CardView root containing an offline switch, a download
 * progress bar, and a stop button with its icon. inflate builds the tree and passes it to bind.
 * bind needs all four children present; otherwise it throws, naming the first one missing.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class OfflineToogleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The id btn_stop is shared with lang_item. Lookups are confined to the descendants of the given
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final RelativeLayout btnStop;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final ImageView stopIcon;

  /**
   * This is a SwitchCompat from AppCompat, so the layout must declare that class, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchOffline;

  private OfflineToogleBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnStop,
      @NonNull ProgressBar progressBarDownload, @NonNull ImageView stopIcon,
      @NonNull SwitchCompat switchOffline) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.progressBarDownload = progressBarDownload;
    this.stopIcon = stopIcon;
    this.switchOffline = switchOffline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineToogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineToogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The card is added to it on the next line, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.offline_toogle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineToogleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_stop, progressBar_download, stop_icon, switch_offline. id is
    // updated before each lookup, so a break reports the view just searched.
    missingId: {
      id = R.id.btn_stop;
      RelativeLayout btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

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

      id = R.id.switch_offline;
      SwitchCompat switchOffline = ViewBindings.findChildViewById(rootView, id);
      if (switchOffline == null) {
        break missingId;
      }

      return new OfflineToogleBinding((CardView) rootView, btnStop, progressBarDownload, stopIcon,
          switchOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
