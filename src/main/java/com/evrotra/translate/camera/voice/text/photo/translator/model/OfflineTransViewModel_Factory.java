/*
 * Dagger factory for OfflineTransViewModel, which takes no dependencies: get and newInstance each
 * build a new ViewModel, while create returns one shared factory held in a holder class.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

import dagger.internal.Factory;

public final class OfflineTransViewModel_Factory implements Factory<OfflineTransViewModel> {
  @Override
  public OfflineTransViewModel get() {
    return newInstance();
  }

  public static OfflineTransViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineTransViewModel newInstance() {
    return new OfflineTransViewModel();
  }

  /**
   * The JVM initializes this holder only on first access, so INSTANCE is built once, on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final OfflineTransViewModel_Factory INSTANCE = new OfflineTransViewModel_Factory();
  }
}
