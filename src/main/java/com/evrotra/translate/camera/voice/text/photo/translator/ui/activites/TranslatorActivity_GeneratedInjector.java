/*
 * Declares one method that injects into a given TranslatorActivity.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites;

public interface TranslatorActivity_GeneratedInjector {
  void injectTranslatorActivity(TranslatorActivity translatorActivity);
}
