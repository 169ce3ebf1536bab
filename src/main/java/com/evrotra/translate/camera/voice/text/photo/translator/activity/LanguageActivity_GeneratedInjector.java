package com.evrotra.translate.camera.voice.text.photo.translator.activity;

/**
 * Injection entry point for LanguageActivity.
 */
public interface LanguageActivity_GeneratedInjector {
  /**
   * inject() casts generatedComponent() to this type, so the activity component must implement it.
   */
  void injectLanguageActivity(LanguageActivity languageActivity);
}
