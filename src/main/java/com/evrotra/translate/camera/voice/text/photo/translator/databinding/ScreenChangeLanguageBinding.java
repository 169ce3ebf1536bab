/*
 * Gives typed access to the views of the screen_change_language layout: a SearchView, a
 * RecyclerView, an ad frame, two RelativeLayouts and an included toolbar. inflate builds the tree
 * and calls bind, which finds each view by id and wraps the included toolbar in its own
 * ContentToolbarDocumentBinding. A failed lookup at any step throws, so a binding exists only when
 * every required view was found.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

public final class ScreenChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final FrameLayout layoutViewAdd;

  @NonNull
  public final RecyclerView rvLang;

  @NonNull
  public final RelativeLayout titleRel;

  /**
   * Holds the included toolbar's own binding rather than a raw view, so the toolbar's children are
   * reached through that object's fields.
   */
  @NonNull
  public final ContentToolbarDocumentBinding toolbar2;

  @NonNull
  public final RelativeLayout toolbarBox;

  private ScreenChangeLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView etSearch, @NonNull FrameLayout layoutViewAdd,
      @NonNull RecyclerView rvLang, @NonNull RelativeLayout titleRel,
      @NonNull ContentToolbarDocumentBinding toolbar2, @NonNull RelativeLayout toolbarBox) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutViewAdd = layoutViewAdd;
    this.rvLang = rvLang;
    this.titleRel = titleRel;
    this.toolbar2 = toolbar2;
    this.toolbarBox = toolbarBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, and only
    // when asked for.
    View root = inflater.inflate(R.layout.screen_change_language, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the lookups sets which missing view is reported. If both et_search and rv_lang
    // are absent, the message names et_search.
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

      id = R.id.title_rel;
      RelativeLayout titleRel = ViewBindings.findChildViewById(rootView, id);
      if (titleRel == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      // Fetched as a plain View, because its typed fields come from the nested binding.
      View toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }
      // The nested bind runs before toolbar_box is checked. If the toolbar lacks one of its own
      // views, that nested bind throws first.
      ContentToolbarDocumentBinding binding_toolbar2 = ContentToolbarDocumentBinding.bind(toolbar2);

      id = R.id.toolbar_box;
      RelativeLayout toolbarBox = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBox == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScreenChangeLanguageBinding((RelativeLayout) rootView, etSearch, layoutViewAdd,
          rvLang, titleRel, binding_toolbar2, toolbarBox);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
