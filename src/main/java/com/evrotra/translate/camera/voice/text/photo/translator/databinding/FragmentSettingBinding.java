/*
 * Wraps an inflated fragment_setting tree: a LinearLayout root holding the premium button, the
 * settings RecyclerView and the toolbar2 include. bind looks the three up in that order, wraps the
 * include in ContentToolbarDocumentBinding, and throws a NullPointerException naming the first
 * missing id, so a later id is only reported once the earlier ones exist.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

/**
 * Holds the views of fragment_setting, with the toolbar include wrapped in its own binding.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout used as the premium button, so click handling goes on the container.
   */
  @NonNull
  public final LinearLayout btnPrem;

  /**
   * The settings list; its rows come from SettingsMenu.moreButtons.
   */
  @NonNull
  public final RecyclerView icRv;

  @NonNull
  public final ContentToolbarDocumentBinding toolbar2;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPrem,
      @NonNull RecyclerView icRv, @NonNull ContentToolbarDocumentBinding toolbar2) {
    this.rootView = rootView;
    this.btnPrem = btnPrem;
    this.icRv = icRv;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the new view; parent is only used for layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last lookup, so with btn_prem present but ic_rv absent the
    // message names ic_rv and toolbar2 is never looked up.
    missingId: {
      id = R.id.btn_prem;
      LinearLayout btnPrem = ViewBindings.findChildViewById(rootView, id);
      if (btnPrem == null) {
        break missingId;
      }

      id = R.id.ic_rv;
      RecyclerView icRv = ViewBindings.findChildViewById(rootView, id);
      if (icRv == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      View toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }
      // Binding the include checks the toolbar's own children; if one is missing, that bind throws
      // before this constructor runs.
      ContentToolbarDocumentBinding binding_toolbar2 = ContentToolbarDocumentBinding.bind(toolbar2);

      return new FragmentSettingBinding((LinearLayout) rootView, btnPrem, icRv, binding_toolbar2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
