/*
 * Turns PurchaseCallback calls into one PurchaseFlowResult on a CompletableDeferred, which
 * launchPurchaseAndAwait awaits. Each callback completes it with the matching result. Only the
 * first completion counts; later calls return false and change nothing.
 */
package galdenia.mtel.loyalty.google.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class DeferredPurchaseCallback(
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
