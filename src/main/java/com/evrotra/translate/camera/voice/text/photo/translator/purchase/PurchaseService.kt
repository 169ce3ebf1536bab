/*
 * Builds a BillingClient whose listener marks the user premium for each purchased item,
 * acknowledging first when needed. On setup it restores earlier purchases through
 * UpdatePurchaseStatusUseCase, then queries the single in-app product to cache its details and
 * post its price. createPurchase launches the flow only once those details have arrived.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.purchase

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The premium purchase: connects Play billing, publishes the product's price and launches its
 * billing flow. Purchases reach the premium flag only through UpdatePurchaseStatusUseCase.
 */
class PurchaseService(app: Application, private val updatePurchaseStatusUseCase: UpdatePurchaseStatusUseCase) {

    /**
     * Posted once the product query returns; observers see nothing until then.
     */
    private val _price = MutableLiveData<String>()
    val price: LiveData<String> = _price
    /**
     * Null until queryProductDetails succeeds, which makes createPurchase a no-op before setup
     * finishes.
     */
    private var productDetails: ProductDetails? = null

    /**
     * Declared before billingClient, whose builder needs it; its body reads billingClient only
     * when a purchase update arrives, by which time the property is set.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Pending purchases are skipped here; only PURCHASED items acknowledge and grant
                // premium.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        // Acknowledged once, with an empty reply handler, so its result is not
                        // checked.
                        billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        ) { }
                    }
                    updatePurchaseStatusUseCase.update(true)
                }
            }
        }
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(app)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Runs after both properties above are initialized, so the connection starts with the listener
     * in place.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Restoring comes before the product query, and neither runs unless setup
                    // returns OK.
                    updatePurchaseStatusUseCase.restore(billingClient)
                    queryProductDetails()
                }
            }

            // Nothing reconnects after a disconnect, so later queries depend on the first
            // connection.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()
        // The response code is not read; an empty details list simply leaves productDetails and
        // the price unset.
        billingClient.queryProductDetailsAsync(params) { _, result ->
            val details = result.productDetailsList.firstOrNull() ?: return@queryProductDetailsAsync
            productDetails = details
            // postValue because this callback may not run on the main thread; a product without a
            // one-time offer posts no price.
            details.oneTimePurchaseOfferDetails?.formattedPrice?.let { _price.postValue(it) }
        }
    }

    fun createPurchase(activity: Activity) {
        val details = productDetails ?: return
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        billingClient.launchBillingFlow(activity, flowParams)
    }

    companion object {
        /**
         * The single in-app product queried and sold.
         */
        private const val PRODUCT_ID = "upgrade_topremiumversion"
    }
}
