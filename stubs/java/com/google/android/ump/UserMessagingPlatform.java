// Stand-in for the Google User Messaging Platform (not served here): one shared consent
// information; forms are never shown, so dismissal callbacks get a null error (posted).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener listener) {
        dismissed(listener);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        dismissed(listener);
    }

    /**
     * Shows no form; the real SDK may display one first.
     */
    private static void dismissed(ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
