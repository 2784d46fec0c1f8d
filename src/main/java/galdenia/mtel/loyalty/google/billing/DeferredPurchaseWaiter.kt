/*
 * Gives waitForPurchaseCompletion the same mapping from callback to PurchaseFlowResult. Only the
 * first completion counts, and if nothing completes it within 90 seconds the caller receives
 * Unavailable.
 */
package galdenia.mtel.loyalty.google.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class DeferredPurchaseWaiter(
    private val deferred: CompletableDeferred<BillingManager.PurchaseFlowResult>
) : BillingManager.PurchaseCallback {
    override fun onCancelled() {
        deferred.complete(BillingManager.PurchaseFlowResult.Unavailable)
    }

    override fun onError(message: String) {
        // The message is dropped, because ErrorMessage carries no text.
        deferred.complete(BillingManager.PurchaseFlowResult.ErrorMessage)
    }

    override fun onFailure(responseCode: Int, debugMessage: String) {
        deferred.complete(BillingManager.PurchaseFlowResult.Error(responseCode, debugMessage))
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        deferred.complete(BillingManager.PurchaseFlowResult.Success(purchases))
    }
}
