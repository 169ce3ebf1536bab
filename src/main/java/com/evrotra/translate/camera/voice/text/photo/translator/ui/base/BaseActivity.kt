/*
 * Serves as the base screen class: it sets up edge-to-edge layout, applies the stored locale and,
 * for users without the PREMIUM_USER flag in FastSave, counts entrances and checks Google Play
 * Billing for an owned premium product. A found or newly bought purchase goes through payComplete,
 * which saves that flag on the main thread. Back presses either pop the fragment back stack or
 * open an exit dialog with a native ad, and the exit field is shared between onBackPressed and
 * that dialog's buttons. Helpers place fragments into R.id.contentFrame, open store and share
 * intents, and toggle selection drawables.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.appizona.yehiahd.fastsave.FastSave
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.share.DisplayMetricsHandler
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.utils.initDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open so that screens can extend it and inherit the setup in onCreate and the shared back,
 * fragment, rate and share behaviour.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Set only inside checkPremium, so it stays null for users already flagged premium; the
     * purchase listener reads it to acknowledge purchases.
     */
    var billingClient: BillingClient? = null
    /**
     * Set to true when the exit dialog is opened; a back press while it is true finishes the
     * activity directly. The No button clears it, and Yes clears it 2000 ms later.
     */
    var exit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing force as false lets values already defined by the activity theme take priority
        // over this style.
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, /* force= */ false)

        enableEdgeToEdge()
        // With decor fitting turned off, the system bars no longer inset the content, so the
        // listener below supplies the padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The content view gets the status bar height as top padding and the navigation bar height
        // as bottom padding, with zero at the sides; the insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(0, systemBars.top, 0, navigationBars.bottom)
            insets
        }
        LocaleHelper.onCreate(this)
        // Users with the premium flag skip both the entrance counter and the billing check.
        if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            val entranceCount = FastSave.getInstance().getInt(MyApplication.ENTRANCE_COUNT, 1)
            // The counter defaults to 1 and is incremented on every creation of any subclass. On
            // the first create it reads 1, shows nothing and stores 2; it then shows at 2, skips
            // 3, and shows at 4, 8, 12 and so on.
            if (entranceCount == 2 || entranceCount % 4 == 0) {
                lifecycleScope.launch {
                    // lifecycleScope cancels this coroutine if the activity is destroyed within
                    // the 500 ms wait, so initDialog is not called for a dead screen.
                    delay(500)
                    initDialog(this@BaseActivity)
                }
            }
            FastSave.getInstance().saveInt(MyApplication.ENTRANCE_COUNT, entranceCount + 1)
        }

        if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            checkPremium()
        }
    }

    private fun checkPremium() {
        val activity = this@BaseActivity
        // Receives results of purchase flows started through this client; only the first entry of
        // the list is inspected.
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase?>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
                    val purchase = purchases[0]
                    if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        // Acknowledgement runs asynchronously, and payComplete on the next line
                        // runs right after the request is sent, without waiting for this callback.
                        billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) { billingResult1: BillingResult ->
                            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                Toast.makeText(activity, "Success!", Toast.LENGTH_SHORT).show()
                            }
                        }
                        payComplete()
                    }
                }
            }
        // The listener is attached at build time, so purchase updates are only delivered through
        // this client instance.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

        // The connection opens asynchronously, and both queries are sent only after setup reports
        // OK.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            listOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("upgrade_topremiumversion")
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            )
                        )
                        .build()

                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
                        if (productDetailsList.productDetailsList.isEmpty()) {
                        }
                    }
                    // Purchases of the INAPP type are queried here. Only an entry containing the
                    // product "upgrade_topremiumversion" and in the PURCHASED state counts, so
                    // pending purchases are ignored.
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

                    billingClient?.queryPurchasesAsync(queryPurchasesParams
                    ) { billingResult1: BillingResult, list: List<Purchase> ->
                        for (purchase in list) {
                            if (purchase.products.contains("upgrade_topremiumversion") &&
                                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                // This can run once for each matching entry; repeated calls only
                                // post another toast and save the same true value again.
                                payComplete()
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun payComplete() {
        val activity = this@BaseActivity
        // Posting to the main looper puts the toast and the flag write on the UI thread after 100
        // ms, whatever thread the billing callback ran on.
        Handler(Looper.getMainLooper())
            .postDelayed({
                Toast.makeText(
                    activity,
                    "Success",
                    Toast.LENGTH_SHORT
                ).show()
                // Only later reads of the flag see it, such as the next onCreate or the next exit
                // dialog; views already shown are not updated.
                FastSave.getInstance().saveBoolean(MyApplication.PREMIUM_USER, true)
            }, 100)
    }

    override fun onBackPressed() {
        // Entries come from addFragment and replaceFragment. initFragment adds no entry, so a
        // fragment set by it leads to the exit dialog path.
        if (supportFragmentManager.backStackEntryCount > 0) {
            finishFragment()
        } else if (supportFragmentManager.backStackEntryCount == 0) {
            // exit is still true here if Yes was pressed less than 2000 ms ago, so a second back
            // press finishes without a dialog.
            if (exit) {
                finish()
            } else {
                exit = true
                initExitDialog()
            }
        } else {
            super.onBackPressed()
        }
    }

    fun initExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_back)
        // The width is 50 less than the width reported by DisplayMetricsHandler, and the height
        // wraps the content.
        dialog.window!!.setLayout(DisplayMetricsHandler.getScreenWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
        val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
        val layoutAd = dialog.findViewById<FrameLayout>(R.id.adPlaceHolder)
        val cardView = dialog.findViewById<CardView>(R.id.card_view)
        val shimmerLayout = dialog.findViewById<SkeletonLayout>(R.id.shimmer_layout)

        // Premium users get a dialog with only the buttons. Other users see the skeleton
        // placeholder while the native ad loads.
        if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            layoutAd.visibility = View.GONE
            cardView.visibility = View.GONE
        } else {
            shimmerLayout.showSkeleton()
            layoutAd.visibility = View.VISIBLE
            cardView.visibility = View.VISIBLE
            // The ad unit ID comes from the native_id string resource.
            val adLoaderBuilder = AdLoader.Builder(this, this.resources.getString(R.string.native_id))
            adLoaderBuilder.forNativeAd { unifiedNativeAd: NativeAd ->
                val adView = this.layoutInflater
                    .inflate(R.layout.content_ad, null) as CardView
                val unifiedNativeAdView = adView.findViewById<NativeAdView>(R.id.unifiedNativeAdView)
                populateUnifiedNativeAdView(unifiedNativeAd, unifiedNativeAdView)
                layoutAd.removeAllViews()
                layoutAd.addView(adView)
                shimmerLayout.showShimmer = false
                // card_view is hidden once the loaded ad is in place inside adPlaceHolder.
                cardView.visibility = View.GONE
                // The loaded ad is destroyed when the dialog is dismissed. This listener is set
                // only when an ad arrived.
                dialog.setOnDismissListener { unifiedNativeAd.destroy() }
            }
            val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
                // On a failed load the whole ad area is hidden, leaving just the message and
                // buttons.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    cardView.visibility = View.GONE
                    layoutAd.visibility = View.GONE
                    shimmerLayout.showShimmer = false
                }
            }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
        // Because the dialog cannot be cancelled, only the two buttons close it, and they are the
        // only places in the dialog that change exit.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        btnNo.setOnClickListener {
            dialog.dismiss()
            // Clearing exit means the next back press shows the dialog again instead of finishing.
            exit = false
        }
        btnYes.setOnClickListener {
            dialog.dismiss()
            finish()
            // The 2000 ms reset runs after finish has been requested, while the activity is
            // closing.
            Handler(Looper.getMainLooper()).postDelayed({ exit = false }, 2000)
        }
    }

    private fun finishFragment() {
        // popBackStack is asynchronous; the top entry is removed on the next pass of the fragment
        // manager.
        supportFragmentManager.popBackStack()
    }

    /**
     * Each asset view is registered with the NativeAdView before setNativeAd, which is called last
     * so the ad is bound to the views already assigned. Text is set only for non-null assets, so
     * missing ones keep the layout's default text.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        val tvAds: TextView = adView.findViewById<TextView>(R.id.contentad_headline)
        val btnCalltoAction: Button = adView.findViewById<Button>(R.id.contentad_call_to_action)
        val tvAdAdvertiser: TextView = adView.findViewById<TextView>(R.id.contentad_advertiser)
        adView.headlineView = tvAds
        adView.mediaView = adView.findViewById<MediaView>(R.id.contentad_image)
        adView.callToActionView = btnCalltoAction
        adView.advertiserView = tvAdAdvertiser
        adView.iconView = adView.findViewById<View>(R.id.contentad_logo)
        if (nativeAd.headline != null) {
            tvAds.text = nativeAd.headline
        }
        if (nativeAd.callToAction != null) {
            btnCalltoAction.text = nativeAd.callToAction
        }
        if (nativeAd.advertiser != null) {
            tvAdAdvertiser.text = nativeAd.advertiser
        }
        // The icon is set only when the logo view is an ImageView; any other view type is left as
        // it is.
        if (nativeAd.icon != null) {
            (adView.findViewById<View>(R.id.contentad_logo) as? ImageView)?.setImageDrawable(
                nativeAd.icon!!.drawable
            )
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * A non-null receiver is passed under the key "contentReceive"; a null one leaves the
     * fragment's arguments untouched. The replace adds no back stack entry.
     */
    fun initFragment(fragment: Fragment, contentReceiver: String?) {
        if (contentReceiver != null) {
            val bundle = Bundle()
            bundle.putString("contentReceive", contentReceiver)
            fragment.arguments = bundle
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.contentFrame, fragment)
        transaction.commit()
    }

    /**
     * The market: URI opens the store app. Only when no activity handles it is the web store link
     * for the same package name started.
     */
    fun onClickRateUs() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * The subject is the app name and the body is the fixed text below. Any exception from
     * building or starting the chooser is caught and only printed to standard output.
     */
    fun onClickShareUp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            val sAux = """
                Camera and Photo Translation

We recommend the number 1 Translator with the functionality of translating Photos, Voice, Text and any Objects.

https://play.google.com/store/apps/details?id=com.evrotra.translate.camera.voice.text.photo.translator
                
                
                """.trimIndent()
            shareIntent.putExtra(Intent.EXTRA_TEXT, sAux)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            println("Please try again...")
        }
    }

    /**
     * The previous fragment stays in the container under the new one. The fade animations cover
     * enter, exit, pop enter and pop exit, and the entry is named by the fragment's hash code.
     */
    fun addFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        transaction.add(R.id.contentFrame, fragment)
        transaction.addToBackStack(fragment.hashCode().toString())
        transaction.commit()
    }

    /**
     * Unlike initFragment, this records a back stack entry, so a back press pops it and restores
     * the previous fragment.
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.contentFrame, fragment)
        transaction.addToBackStack(fragment.hashCode().toString())
        transaction.commit()
    }

    companion object {
        /**
         * A selected button gets the selected circle background and its line is hidden; an
         * unselected one gets the plain circle and shows the line.
         */
        fun setSelected(btn: ImageButton, line: View, isSelected: Boolean) {
            if (isSelected) {
                btn.setBackgroundResource(R.drawable.circle_selected_white4)
                line.visibility = View.GONE
            } else {
                btn.setBackgroundResource(R.drawable.circle_white4)
                line.visibility = View.VISIBLE
            }
        }

        /**
         * The image and the view's isSelected state are both set, so callers can read the current
         * choice back from btn.isSelected.
         */
        fun setSelected(btn: ImageView, isSelected: Boolean) {
            btn.setImageResource(if (isSelected) R.drawable.ic_favorite_selected else R.drawable.ic_add_bookmark4)
            btn.isSelected = isSelected
        }
    }
}
