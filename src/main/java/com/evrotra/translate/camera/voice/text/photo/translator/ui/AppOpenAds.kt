/*
 * Shows an app-open full-screen ad each time the process returns to the foreground, for users
 * whose saved premium flag is false. The init block hooks the object into activity callbacks,
 * which track the activity that will host the ad, and into the process lifecycle, whose start
 * event triggers showIfAvailable. fetchAd loads an ad asynchronously and caches it with its load
 * time, and it counts as usable for under four hours. After a dismissal or a failed show, the
 * cached ad is cleared and the next one is fetched. A successful show is reported through AdEvent.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import java.util.Date

/**
 * Constructing an instance registers it with the application and the process lifecycle, so each
 * extra instance would add another set of callbacks.
 */
class AppOpenAds(
    private val app: Application,
    private val adEvent: AdEvent
) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    interface AdEvent {
        fun onAdShown()
    }

    private val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful load. It stays 0 until then, but appOpenAd is also
     * null in that state, so isAdAvailable is false.
     */
    private var loadTime: Long = 0
    private var currentActivity: Activity? = null
    /**
     * True only from onAdShowedFullScreenContent until dismissal or a failed show, and it blocks a
     * second show in that window.
     */
    private var isShowingAd = false

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * If an unused, fresh ad is cached, no request is made. Otherwise the load runs
     * asynchronously, and its callback either stores the ad and stamps loadTime, or clears the
     * reference.
     */
    fun fetchAd() {
        // Have unused app open ad available
        if (isAdAvailable()) {
            return
        }

        val loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = (Date()).time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                }
            }
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            app,
            AD_UNIT_ID,
            request,
            loadCallback
        )
    }

    /**
     * A stale ad counts as unavailable, so fetchAd replaces it instead of returning early.
     */
    private fun isAdAvailable(): Boolean = appOpenAd != null && wasLoadedRecently()

    /** Check if the ad was loaded less than four hours ago. */
    private fun wasLoadedRecently(): Boolean {
        // For example, an ad loaded 4.5 hours ago gives 16,200,000 ms, which is not below
        // 14,400,000, so it counts as expired.
        val dateDifference: Long = (Date()).time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * 4
    }

    /**
     * The process-level onStart fires when the app as a whole comes to the foreground, not for
     * every activity start.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Show the ad (if available) when the app moves to foreground.
        showIfAvailable()
    }

    private fun showIfAvailable() {
        // With no tracked activity there is nothing to host the ad.
        if (currentActivity == null) {
            return
        }
        // Premium users skip both showing and loading on this path.
        val isPremium = FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)
        if (!isPremium) {
            if (!isAdAvailable()) {
                // A missing or stale ad starts a load, and this foreground is skipped, so the new
                // ad can only appear on a later start.
                fetchAd()
                return
            }
            // The ad is never laid over the ads SDK's own activity or an activity whose simple
            // class name is SplashActivity.
            if ((currentActivity is AdActivity || currentActivity!!.javaClass.simpleName == "SplashActivity")) {
                return
            }
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return
            }

            // Set the full screen callback
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        isShowingAd = false
                        appOpenAd = null
                        //Ads destroyed -> Preload the next one
                        fetchAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        isShowingAd = false
                        appOpenAd = null
                        fetchAd()

                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        adEvent.onAdShown()
                    }
                }
            // The callback is attached before show so the show and dismiss events update this
            // object's state.
            appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
            try {
                appOpenAd?.show(
                    currentActivity!!
                )
            } catch (e: Exception) {
                // If show throws, the flag is reset but the cached ad is kept for the next
                // attempt.
                isShowingAd = false
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Both started and resumed update the reference, so it follows the most recently visible
        // activity.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops the destruction of an older activity from clearing a newer
        // current one.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}

}
