// Part of the Google Mobile Ads stand-in (the SDK is not served here): shared helper that makes
// every ad load fail with "No fill" (code 3), posted on the main Looper like a real async load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {}

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill", AdError.UNDEFINED_DOMAIN);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
