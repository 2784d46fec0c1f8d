/*
 * Builds a product details query for in-app products and sends it through BillingManager's client.
 * With no client, it tells productDetailsCallback the request was cancelled. Each id from
 * emptyStrings becomes an INAPP Product. The asynchronous query runs only after the client reports
 * subscription support, and its results go to a ProductDetailsResultHandler for INAPP.
 */
package galdenia.mtel.loyalty.google.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

class ProductDetailsLoader : Runnable {
    override fun run() {
        if (BillingManager.billingClient == null) {
            BillingManager.productDetailsCallback?.onCancelled()
            return
        }

        val productList = ArrayList<String>()

        // The subject is fixed to INAPP, so only the emptyStrings branch is taken.
        when (BillingClient.ProductType.INAPP) {
            BillingClient.ProductType.INAPP -> productList.addAll(BillingManager.emptyStrings)
            BillingClient.ProductType.SUBS -> productList.addAll(BillingManager.noStrings)
        }

        val productDetailsList = ArrayList<QueryProductDetailsParams.Product>()
        productList.forEach {
            productDetailsList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId(it)
                    .build()
            )
        }

        val builder = QueryProductDetailsParams.newBuilder()
        val queryDetailsParams = builder.setProductList(productDetailsList).build()
        // Product details are only queried when the client reports subscription support
        val result = BillingManager.billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

        // If the check is not OK or the client is now null, nothing is queried and no callback
        // runs.
        if (result?.responseCode == BillingClient.BillingResponseCode.OK)
            BillingManager.billingClient?.let {
                it.queryProductDetailsAsync(
                    queryDetailsParams,
                    BillingManager.ProductDetailsResultHandler(BillingClient.ProductType.INAPP)
                )
            }
    }
}
