package galdenia.mtel.loyalty.fragment.webview.views

import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import galdenia.mtel.loyalty.google.billing.BillingManager

class DebugBillingPurchaseListener(
    private val fragment: WebViewDebugTestFragment
): BillingManager.ProductDetailsCallback {
    override fun onCancelled() {
        fragment.tag
        fragment.purchaseReady = false
    }

    override fun onError(message: String) {
        fragment.purchaseReady = false
    }

    override fun onProductDetails(list: List<*>) {
        // only in-app products are handled
        val skuType = "inapp"
        if (skuType == "inapp") {
            // Each item overwrites productDetails, so the last one wins. An item that is not ProductDetails
            // throws ClassCastException.
            for (details in list) {
                details as ProductDetails
                Gson().toJson(details)
                fragment.viewModel.billingClient = details
            }
        }
        // This is set even for an empty list.
        fragment.purchaseReady = true
    }

}
