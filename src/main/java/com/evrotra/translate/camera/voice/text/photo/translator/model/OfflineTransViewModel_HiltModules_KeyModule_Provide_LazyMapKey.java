package com.evrotra.translate.camera.voice.text.photo.translator.model;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class key of OfflineTransViewModel in the Hilt view-model maps, by name.
 */
@IdentifierNameString
public final class OfflineTransViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps OfflineTransViewModel referenced, so the class named by the string is kept.
   */
  @KeepFieldType
  static OfflineTransViewModel keepFieldType;

  /**
   * Must equal OfflineTransViewModel's fully qualified name; renaming or moving that class means
   * changing this string.
   */
  public static String lazyClassKeyName = "com.evrotra.translate.camera.voice.text.photo.translator.model.OfflineTransViewModel";
}
