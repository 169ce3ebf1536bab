/*
 * Dagger factory that wraps OfflineTransViewModel_HiltModules.KeyModule.provide. get boxes its
 * constant true into a Boolean. create hands out one shared instance held in a holder class.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

import dagger.internal.Factory;

public final class OfflineTransViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflineTransViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflineTransViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, so create always returns the same object.
   */
  private static final class InstanceHolder {
    private static final OfflineTransViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineTransViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
