// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that stays empty;
// loadAd reports "No fill" to the listener set at delivery time.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /** Drops the listener, so a pending "No fill" reaches nobody. */
    public void destroy() { adListener = null; }

    public void loadAd(AdRequest request) {
        NoFill.post(() -> {
            AdListener l = adListener;
            if (l != null) l.onAdFailedToLoad(NoFill.error());
        });
    }
}
