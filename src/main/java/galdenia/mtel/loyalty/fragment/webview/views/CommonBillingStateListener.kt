/*
 * Billing connection callback for CommonWebFragment. It clears purchaseReady when the connection
 * is missing or fails, and on error also shows a fixed message; onConnected leaves purchaseReady
 * unchanged.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import galdenia.mtel.loyalty.google.billing.BillingManager

class CommonBillingStateListener(
    private val fragment: CommonWebFragment
): BillingManager.ConnectionStatusCallback {
    override fun onNotConnected() {
        fragment.tag
        fragment.purchaseReady = false
    }

    override fun onConnected() {
        fragment.tag
    }

    override fun onError(message: String) {
        fragment.run {
            showMessage("商城初始化失敗")
            purchaseReady = false
        }
    }
}
