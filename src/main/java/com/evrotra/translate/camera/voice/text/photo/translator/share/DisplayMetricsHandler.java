package com.evrotra.translate.camera.voice.text.photo.translator.share;

import android.content.res.Resources;

/** The screen's size, for dialogs that size themselves to it. */
public final class DisplayMetricsHandler {
  private DisplayMetricsHandler() {
  }

  public static int getScreenWidth() {
    // Uses the system resources, so this is the display's full width, not the app window's, and
    // ignores the app's configuration.
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }
}
