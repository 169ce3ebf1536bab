// Stand-in for the Google Mobile Ads SDK (not served here): Ad Manager interstitials; every load
// fails with "No fill", delivered on the main Looper. (No caller in the current tree; kept for
// the Application class, which holds an adManagerInterstitialAd.)
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        NoFill.post(() -> callback.onAdFailedToLoad(NoFill.error()));
    }
}
