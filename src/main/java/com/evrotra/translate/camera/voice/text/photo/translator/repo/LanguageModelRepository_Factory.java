/*
 * Dagger factory for LanguageModelRepository, which takes no dependencies: get and newInstance
 * each build a new repository, while create returns one shared factory held in a holder class.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.repo;

import dagger.internal.Factory;

public final class LanguageModelRepository_Factory implements Factory<LanguageModelRepository> {
  @Override
  public LanguageModelRepository get() {
    return newInstance();
  }

  public static LanguageModelRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageModelRepository newInstance() {
    return new LanguageModelRepository();
  }

  /**
   * The JVM initializes this holder only on first access, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final LanguageModelRepository_Factory INSTANCE = new LanguageModelRepository_Factory();
  }
}
