/*
 * Injection entry point that SingletonC implements to fill fields of MyApplication.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.share;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
