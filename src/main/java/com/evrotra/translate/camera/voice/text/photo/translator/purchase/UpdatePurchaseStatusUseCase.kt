/*
 * Checks Play Billing for owned subscriptions or one-time products and saves the combined answer
 * as the premium flag. restore runs on its own IO coroutine scope and queries subscriptions first,
 * then in-app products. Each query turns the billing callback into a suspending Boolean. The two
 * results are ORed and passed to update, which writes the flag and can also be called directly.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class UpdatePurchaseStatusUseCase() {
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    fun restore(billingClient: BillingClient) {
        scope.launch {
            // The queries run one after another and a non-OK response counts as false, so
            // subscriptions returning one PURCHASED item while the in-app query fails still gives
            // true.
            val hasSubs  = queryHasActivePurchase(billingClient, BillingClient.ProductType.SUBS)
            val hasInApp = queryHasActivePurchase(billingClient, BillingClient.ProductType.INAPP)
            update(hasSubs || hasInApp)
        }
    }

    private suspend fun queryHasActivePurchase(
        billingClient: BillingClient,
        productType: String,
    ): Boolean = suspendCancellableCoroutine { cont ->
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (!cont.isActive) return@queryPurchasesAsync
            // Only PURCHASED counts, so a pending purchase leaves the user non-premium.
            val hasActive = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            cont.resume(hasActive)
        }
    }

    fun update(isPremium: Boolean) {
        FastSave.getInstance()
            .saveBoolean(MyApplication.PREMIUM_USER, isPremium)
    }
}
