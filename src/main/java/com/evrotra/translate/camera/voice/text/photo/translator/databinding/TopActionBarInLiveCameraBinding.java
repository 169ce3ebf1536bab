/*
 * Gives typed access to the top_action_bar_in_live_camera layout, which wraps one included
 * toolbar. bind finds the include by id and binds it through ContentToolbarDetectorBinding. The
 * outer binding therefore holds the nested binding rather than the raw view.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class TopActionBarInLiveCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included toolbar, reached through its own binding's fields.
   */
  @NonNull
  public final ContentToolbarDetectorBinding include4;

  private TopActionBarInLiveCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentToolbarDetectorBinding include4) {
    this.rootView = rootView;
    this.include4 = include4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // Any missing child inside the include makes this nested bind throw its own exception, not
      // the one below.
      ContentToolbarDetectorBinding binding_include4 = ContentToolbarDetectorBinding.bind(include4);

      // The root must be a RelativeLayout for this cast to succeed.
      return new TopActionBarInLiveCameraBinding((RelativeLayout) rootView, binding_include4);
    }
    // Only the include4 lookup can leave id here, so a failure always names include4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
