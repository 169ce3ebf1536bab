/*
 * Maps the inflated activity_native_lang tree onto typed fields: a SearchView, a FrameLayout, a
 * RecyclerView and a toolbar wrapped as ContentToolbarDocumentBinding, all under a LinearLayout
 * root. The inflate overloads feed bind, which looks the ids up in a fixed order, wraps the
 * toolbar view last, and throws naming the first id that is not found.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

/**
 * Holds the views of activity_native_lang, including a nested binding for the included toolbar.
 */
public final class ActivityNativeLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final FrameLayout layoutViewAdd;

  @NonNull
  public final RecyclerView rvLang;

  /**
   * Unlike the other fields this is a binding, not a view; the toolbar's widgets are reached
   * through it.
   */
  @NonNull
  public final ContentToolbarDocumentBinding toolbar2;

  private ActivityNativeLangBinding(@NonNull LinearLayout rootView, @NonNull SearchView etSearch,
      @NonNull FrameLayout layoutViewAdd, @NonNull RecyclerView rvLang,
      @NonNull ContentToolbarDocumentBinding toolbar2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutViewAdd = layoutViewAdd;
    this.rvLang = rvLang;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attachment happens below and throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_native_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeLangBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: id holds whichever lookup failed first, so a layout missing
    // both et_search and rv_lang reports et_search.
    missingId: {
      id = R.id.et_search;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutViewAdd;
      FrameLayout layoutViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAdd == null) {
        break missingId;
      }

      id = R.id.rv_lang;
      RecyclerView rvLang = ViewBindings.findChildViewById(rootView, id);
      if (rvLang == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      View toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }
      // The toolbar binding is created only after every plain view has been found.
      ContentToolbarDocumentBinding binding_toolbar2 = ContentToolbarDocumentBinding.bind(toolbar2);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityNativeLangBinding((LinearLayout) rootView, etSearch, layoutViewAdd,
          rvLang, binding_toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
