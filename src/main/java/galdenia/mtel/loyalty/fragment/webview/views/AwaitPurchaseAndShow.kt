/*
 * Launches a billing purchase flow from a web fragment once a billing client is ready, and writes
 * the outcome string into the caller's shared reference. It first polls the fragment's view model
 * for the client, then passes the client to the billing manager and sends each flow result to the
 * matching fragment handler. If no client appears, a dialog tells the user the purchase flow is
 * not ready.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import androidx.fragment.app.FragmentActivity
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.google.billing.BillingManager
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun awaitPurchaseAndShow(
    fragment: CommonWebFragment,
    act: FragmentActivity,
    info: Ref.ObjectRef<String>
) {
    // Wait at most ten times 500 ms for the billing item or a pending purchase.
    var waitCount = 0
    // A pending purchase also ends the wait, but only a non-null client leads into the purchase
    // flow below.
    while (fragment.webViewModel.billingClient == null && fragment.pendingPurchase == null && waitCount < 10) {
        delay(500)
        waitCount++
    }

    val activity = act
    val billingClient = fragment.webViewModel.billingClient

    if (billingClient != null) {
        when (val result = fragment.billingManager.launchPurchaseAndAwait(activity, billingClient)) {
            is BillingManager.PurchaseFlowResult.Success -> {
                info.element = CommonWebFragment.handlePurchaseSuccessResult(fragment, result)
            }
            is BillingManager.PurchaseFlowResult.ErrorMessage -> {
                info.element = CommonWebFragment.showPurchaseErrorMessage(fragment)
            }
            is BillingManager.PurchaseFlowResult.Error -> {
                info.element = CommonWebFragment.handlePurchaseErrorResult(
                    fragment,
                    result
                )
            }
            is BillingManager.PurchaseFlowResult.Unavailable -> {
                // Unlike the other results, Unavailable leaves info.element unchanged.
                CommonWebFragment.showBillingUnavailable(fragment)
            }
        }
    } else {
        val dialog = TwoButtonDialog(fragment.hostActivity)
        dialog.messageView.text = fragment.hostActivity.getString(R.string.purchase_flow_not_ready)
        dialog.setNegativeButton(
            fragment.hostActivity.getString(R.string.error_ok),
            NoOpDialogAction()
        )
        dialog.show()
    }
}
