/*
 * Registers LanguageViewModel with Hilt's ViewModel support in two halves. BindsModule puts the
 * instance into the ViewModel map under its class key. KeyModule puts true into the key set under
 * the same class key. Neither outer class nor KeyModule can be instantiated, and both modules are
 * referenced from the component definitions in MyApplication_HiltComponents.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageViewModel_HiltModules {
  private LanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LanguageViewModel.class)
    public abstract ViewModel binds(LanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LanguageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
