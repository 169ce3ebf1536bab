/*
 * Registers OfflineTransViewModel with Hilt's ViewModel support. BindsModule is installed in
 * ViewModelC, where it adds the instance to the ViewModel map under its class key. KeyModule is
 * installed in ActivityRetainedC, where it adds true to the key set under the same key. Both
 * halves must use the same class key for the ViewModel to be found.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfflineTransViewModel_HiltModules {
  private OfflineTransViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OfflineTransViewModel.class)
    public abstract ViewModel binds(OfflineTransViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(OfflineTransViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
