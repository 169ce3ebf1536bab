/*
 * Gives typed access to one settings_item view: two icons, a title and a switch inside a
 * ConstraintLayout. inflate creates the tree and bind fetches all four children by id. Every field
 * is required, so a layout that lacks any of the four ids cannot be bound.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingTitle;

  /**
   * A SwitchCompat field sits beside nextIcon, so the layout must declare both for binding to
   * succeed.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nextIcon,
      @NonNull ImageView settingIcon, @NonNull TextView settingTitle,
      @NonNull SwitchCompat switchEnable) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
    this.settingIcon = settingIcon;
    this.settingTitle = settingTitle;
    this.switchEnable = switchEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached yet. This lets the
    // parent-aware overload return a detached item when attachToParent is false.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    // When true, parent is dereferenced, so it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups run in order next_icon, setting_icon, setting_title, switch_enable. Only
    // the first one missing is reported.
    missingId: {
      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SettingsItemBinding((ConstraintLayout) rootView, nextIcon, settingIcon,
          settingTitle, switchEnable);
    }
    // Reached only after a break, so id names the missing view. A row without the switch yields
    // package:id/switch_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
