/*
 * Turns a billing purchase into the string handed back to the web fragment. In the purchased state
 * it sends the fragment's purchase token to the view model and shows an error dialog when the
 * returned token is empty. In the pending state it waits for the billing manager to finish and
 * maps that result through the fragment's handlers. Any other state yields an empty string.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import com.android.billingclient.api.Purchase
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.google.billing.BillingManager
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

suspend fun handlePurchaseSuccess(
    fragment: CommonWebFragment,
    lastPurchase: Purchase
): String {
    return when (lastPurchase.purchaseState) {
        1 -> {
            val token =
                fragment.webViewModel.inAppPurchaseAndroid(fragment.purchaseToken, "")
            if (token.isEmpty()) {
                val dialog = TwoButtonDialog(fragment.hostActivity)
                dialog.setCancelable(false)
                dialog.setMessage(fragment.hostActivity.getString(R.string.something_went_wrong_please_try_again_later))
                dialog.setNegativeButton(fragment.hostActivity.getString(R.string.error_ok), NoOpDialogButtonAction())
                dialog.show()
            }
            token
        }
        2 -> {
            when (val result = fragment.billingManager.waitForPurchaseCompletion()) {
                is BillingManager.PurchaseFlowResult.Success -> CommonWebFragment.handlePurchaseSuccessResult(fragment, result)
                is BillingManager.PurchaseFlowResult.Error -> CommonWebFragment.handlePurchaseErrorResult(fragment, result)
                is BillingManager.PurchaseFlowResult.ErrorMessage -> CommonWebFragment.showPurchaseErrorMessage(fragment)
                is BillingManager.PurchaseFlowResult.Unavailable -> {
                    // Unavailable has no handler result, so after the notice an empty string is
                    // returned.
                    CommonWebFragment.showBillingUnavailable(fragment)
                    ""
                }
            }
        }
        else -> {
            ""
        }
    }
}
