/*
 * Starts FastSave, Koin (after stopping any earlier Koin context), the AppOpenAds singleton and
 * Mobile Ads, then preloads ads. One interstitial and one rewarded ad are held here. Screens show
 * them through requestNewInterstitial and requestRewardedAd and hear the outcome through the
 * AdManagerListener or RewardedAdListener they set. The companion exposes the running instance and
 * the FastSave key names.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.share

import android.app.Activity
import android.app.Application
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.ui.AppOpenAds
import com.evrotra.translate.camera.voice.text.photo.translator.ui.mainModule
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.HiltAndroidApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: stored settings keys, the shared ad state (an interstitial and a rewarded ad,
 * loaded ahead and shown on request) and the start of Koin and Hilt.
 */
@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    /**
     * Set through setListener; onAdFailed is called when a rewarded ad fails to show.
     */
    interface RewardedAdListener {
        fun onAdLoaded()

        fun onAdFailed()
    }

    /**
     * Renamed setter so the explicit setAdManagerInterstitialAd below does not clash with the
     * property's own JVM setter name.
     */
    @set:JvmName("putAdManagerInterstitialAd")
    var adManagerInterstitialAd: AdManagerInterstitialAd? = null
    /**
     * Cleared when shown, so each rewarded ad is shown at most once and loadAds knows to fetch
     * another.
     */
    private var rewardedAd: RewardedAd? = null
    @set:JvmName("putAdManagerListener")
    var adManagerListener: AdManagerListener? = null
    private var rewardedAdListener: RewardedAdListener? = null
    /**
     * Set by the reward callback and left for the caller to read and reset.
     */
    private var rewardedAdViewed = false
    /**
     * Set whenever a rewarded ad is handed to show, earned or not.
     */
    var isRewardedAdShowed = false

    override fun onCreate() {
        super.onCreate()
        // Stored before anything else so instance works for code run from this onCreate.
        app = this
        FastSave.init(this)
        // Stopping first keeps startKoin from failing when a context is already running in this
        // process, as with a second application in tests.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(mainModule)
        }
        // Fetching it creates the AppOpenAds singleton now rather than on first use.
        GlobalContext.get().get<AppOpenAds>()
        MobileAds.initialize(this)
        loadAds()
    }

    fun setAdManagerInterstitialAd(ad: AdManagerInterstitialAd?) {
        adManagerInterstitialAd = ad
    }

    fun setAdManagerListener(listener: AdManagerListener?) {
        adManagerListener = listener
    }

    fun getListener(): RewardedAdListener? = rewardedAdListener

    fun setListener(listener: RewardedAdListener?) {
        rewardedAdListener = listener
    }

    fun isRewardedAdViewed(): Boolean = rewardedAdViewed

    fun setRewardedAdViewed(viewed: Boolean) {
        rewardedAdViewed = viewed
    }

    private fun isPremium() = FastSave.getInstance().getBoolean(PREMIUM_USER, false)

    /** Loads the next interstitial and rewarded ad, unless the user is premium. */
    fun loadAds() {
        // Premium users get no new loads; ads already held stay held.
        if (isPremium()) return
        // Only a missing ad is requested, so repeated calls do not start parallel loads.
        if (adManagerInterstitialAd == null) {
            AdManagerInterstitialAd.load(this, getString(R.string.interstitial_id),
                AdManagerAdRequest.Builder().build(), object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                        adManagerInterstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        adManagerInterstitialAd = null
                    }
                })
        }
        if (rewardedAd == null) {
            RewardedAd.load(this, getString(R.string.rewarded_app_id),
                AdManagerAdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        rewardedAd = null
                    }
                })
        }
    }

    /** Drops the listener of an earlier request and makes sure an interstitial is on its way. */
    fun restartInterstitialListener() {
        // The previous screen's listener is dropped so a later dismissal cannot call back into it.
        adManagerListener = null
        loadAds()
    }

    /**
     * Shows the loaded interstitial; its end reaches the AdManagerListener. False when none can be
     * shown, and the caller goes on at once.
     */
    fun requestNewInterstitial(activity: Activity): Boolean {
        val ad = adManagerInterstitialAd
        // Premium is checked at show time too, since an ad may have loaded before the purchase.
        if (isPremium() || ad == null) return false
        // A fresh callback per show, so the listener current at dismissal gets onComplete or
        // onError.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adManagerListener?.onComplete()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                adManagerListener?.onError()
            }
        })
        // The interstitial is not cleared after showing, so loadAds will not fetch a replacement
        // while it is still held.
        ad.show(activity)
        return true
    }

    /**
     * Shows the loaded rewarded ad; an earned reward marks it viewed for the caller's onResume.
     * False when none is loaded.
     */
    fun requestRewardedAd(activity: Activity): Boolean {
        val ad = rewardedAd ?: return false
        // Cleared before showing so the loadAds call below requests the next one at once.
        rewardedAd = null
        isRewardedAdShowed = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                rewardedAdListener?.onAdFailed()
            }
        })
        // The reward callback runs only when the user earns it; closing early leaves
        // rewardedAdViewed false.
        ad.show(activity) { setRewardedAdViewed(true) }
        loadAds()
        return true
    }

    companion object {
        /**
         * FastSave keys; PREMIUM_USER gates every ad load and show here.
         */
        val PREMIUM_USER = "PREMIUM_USER"
        val FIRST_LANG_CODE = "FIRST_LANG_CODE"
        val SEC_LANG_CODE = "SEC_LANG_CODE"
        val APP_LANGUAGE = "APP_LANGUAGE"
        val IS_LISTEN_TEXT = "IS_LISTEN_TEXT"
        val POST_HISTORY = "POST_HISTORY"
        val POST_BOOKMARK = "POST_BOOKMARK"
        val POST_CHAT = "POST_CHAT"
        val ENTRANCE_COUNT = "ENTRANCE_COUNT"
        val KEY_PENDING_CODES = "KEY_PENDING_CODES"

        /** The side a language is being picked for: 1 the source, 2 the target. */
        var selected_lang_pos = 1

        /**
         * Set in onCreate; null before the application has been created.
         */
        private var app: MyApplication? = null

        /**
         * Throws NullPointerException if read before onCreate has run.
         */
        @get:JvmName("currentInstance")
        val instance: MyApplication
            get() = app!!

        fun getInstance(): MyApplication = instance
    }
}
