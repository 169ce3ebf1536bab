/*
 * Binds a layout whose only looked-up child is btn_download2, an ImageView, under a RelativeLayout
 * root. Both inflate overloads end in bind, which throws a NullPointerException naming
 * btn_download2 when that view is absent.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

/**
 * Binds R.layout.download_layout_2, a RelativeLayout root holding the second language's model download button.
 */
public final class DownloadLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single child reference, non-null once bind returns.
   */
  @NonNull
  public final ImageView btnDownload2;

  private DownloadLayout2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDownload2) {
    this.rootView = rootView;
    this.btnDownload2 = btnDownload2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; the manual attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.download_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadLayout2Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always leaves id as btn_download2, so that is the only name the
    // error can report.
    missingId: {
      id = R.id.btn_download2;
      ImageView btnDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload2 == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, else ClassCastException.
      return new DownloadLayout2Binding((RelativeLayout) rootView, btnDownload2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
