package com.evrotra.translate.camera.voice.text.photo.translator

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

/**
 * An interstitial for a test to hand to the application as loaded (the ad stand-in never fills):
 * show() keeps the app's callback for [dismiss], or, with [failToShow], reports a failure at once.
 */
class TestInterstitial(private val failToShow: Boolean = false) : AdManagerInterstitialAd() {
    private var callback: FullScreenContentCallback? = null

    /**
     * The app sets its callback before calling show(). Both the failure path and dismiss() need
     * the callback and throw without it.
     */
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
        this.callback = callback
    }

    override fun show(activity: Activity) {
        // With failToShow, the failure is reported inside show(), as a direct call back into the
        // app. Otherwise nothing happens until dismiss().
        if (failToShow) callback!!.onAdFailedToShowFullScreenContent(AdError(1, "not shown", AdError.UNDEFINED_DOMAIN))
    }

    /** The user closes the shown ad. */
    fun dismiss() = callback!!.onAdDismissedFullScreenContent()
}
