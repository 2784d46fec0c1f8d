/*
 * Wraps one Play Billing client in a process-wide object. getInstance builds the client once Play
 * services report status 0, then connects it and runs a ProductDetailsLoader once the client is
 * ready. launchPurchaseFlow and launchPurchaseAndAwait pick the first non-empty offer token, tag
 * the flow with the stored member id and launch it. Results come back through
 * PurchasesUpdatedListener to whatever PurchaseCallback purchaseCallback holds at that moment. The
 * three callback fields are shared mutable state: the suspend functions swap in a deferred adapter
 * and await the PurchaseFlowResult it completes.
 */
package galdenia.mtel.loyalty.google.billing

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import galdenia.mtel.loyalty.method.api.AppPrefs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

object BillingManager {

    /**
     * Stays null until Play services report status 0; the purchase and connection methods treat
     * null as unavailable.
     */
    var billingClient: BillingClient? = null

    @JvmField
    var connectionCallback: ConnectionStatusCallback? = null
    @JvmField
    var purchaseCallback: PurchaseCallback? = null
    @JvmField
    var productDetailsCallback: ProductDetailsCallback? = null

    // Counts failed purchase updates before a failure is reported
    var retryCount: Int = 1

    var emptyStrings: Array<String> = arrayOf()
    val noStrings: Array<String> = arrayOf()

    /**
     * The synchronized block keeps two concurrent callers from both building a client.
     */
    fun getInstance(context: Context): BillingManager {
        synchronized(this) {
            if (billingClient == null) {
                when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)) {
                    0 -> {
                        val purchasesUpdatedListener = PurchasesUpdatedListener()

                        val builder = BillingClient.newBuilder(context)

                        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                        builder.enablePendingPurchases(pendingPurchasesParams)
                        builder.setListener(purchasesUpdatedListener)

                        billingClient = builder.build()
                    }
                    else -> {
                        // billingClient stays null here, so the next getInstance call checks Play
                        // services again.
                        connectionCallback?.onNotConnected()
                    }
                }
            }

            // If the client is already ready, the loader runs here; otherwise it runs later from
            // the setup callback.
            val isConnected = ensureConnected()
            if (isConnected) {
                processPendingTasks()
            }

            return this@BillingManager
        }
    }

    /**
     * Returns true only when the client is already ready. Otherwise it starts an asynchronous
     * connection and returns false at once, so callers read false as "not yet" and rely on
     * onBillingSetupFinished to carry on.
     */
    private fun ensureConnected(): Boolean {
        val client = billingClient ?: return false

        return if (!client.isReady) {
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(res: BillingResult) {
                    when (res.responseCode) {
                        0 -> {
                            connectionCallback?.onConnected()
                            processPendingTasks()
                        }
                        else -> retryConnection(this@BillingManager)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    retryConnection(this@BillingManager)
                }
            })
            false
        } else {
            true
        }
    }

    // Tries to connect up to three times, then reports the last result
    private fun retryConnection(billingManager: BillingManager) {
        // The last failing BillingResult is kept so its debugMessage can be reported. A disconnect
        // or a thrown exception clears it, and onNotConnected is reported instead.
        var result: BillingResult? = null
        var attempt = 1
        var connected = false
        // attempt and connected are changed inside the listener callbacks; the loop ends once
        // attempt passes 3 or a setup succeeds.
        do {
            try {
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == 0) {
                            connectionCallback?.onConnected()
                            processPendingTasks()
                            connected = true
                        } else {
                            result = billingResult
                            attempt++
                        }
                    }
                    override fun onBillingServiceDisconnected() {
                        result = null
                        attempt++
                    }
                })
            } catch (e: Exception) {
                e.message
                result = null
                attempt++
            }
        } while (attempt <= 3 && !connected)

        if (!connected) {
            if (result != null) connectionCallback?.onError(result!!.debugMessage)
            else connectionCallback?.onNotConnected()
        }
    }

    /**
     * The loader runs only while the client is ready. When it is not, ensureConnected starts a
     * connection whose success calls back into this method.
     */
    private fun processPendingTasks() {
        val loader = ProductDetailsLoader()
        if (ensureConnected()) {
            loader.run()
        }
    }

    fun launchPurchaseFlow(activity: FragmentActivity, productDetails: ProductDetails) {
        // Guard conditions
        val client = billingClient
        // A client that is not ready is cancelled here, although ensureConnected has already
        // started a connection attempt.
        if (client == null || !ensureConnected()) {
            purchaseCallback?.onCancelled()
            return
        }

        // Takes the first non-empty token from the one-time offers. For example, tokens "" and
        // "abc" give "abc". A null list or all-empty tokens give "", which throws below.
        val offers = productDetails.oneTimePurchaseOfferDetailsList
        val offerToken = if (offers != null) {
            var token = ""
            for (offer in offers) {
                token = (offer as ProductDetails.OneTimePurchaseOfferDetails).offerToken.toString()
                if (token.isNotEmpty()) break
            }
            token
        } else {
            ""
        }

        // Build ProductDetailsParams
        val builder2 = BillingFlowParams.ProductDetailsParams.newBuilder()
        builder2.setProductDetails(productDetails)

        val offerToken2 = productDetails.oneTimePurchaseOfferDetails?.offerToken
        if (offerToken2 != null) {
            builder2.setOfferToken(offerToken2)
        }

        // An empty token throws here instead of being reported through purchaseCallback.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        builder2.setOfferToken(offerToken)

        if (productDetails != null) {
            val params = listOf(builder2.build())
            val flowParams = BillingFlowParams.newBuilder()
                        flowParams.setProductDetailsParamsList(ArrayList(params))
            flowParams.setObfuscatedAccountId(AppPrefs.getMemberId(activity))

            val billingParams = flowParams.build()
            val billingResult = client.launchBillingFlow(activity, billingParams)

            // Only a failed launch is reported here; with code 0 the outcome arrives later through
            // PurchasesUpdatedListener.
            if (billingResult.responseCode != 0) {
                purchaseCallback?.onFailure(billingResult.responseCode, billingResult.debugMessage)
            }
        } else {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
    }

    /**
     * Installs a DeferredPurchaseCallback, then suspends until the listener or an immediate launch
     * failure completes it. There is no timeout here.
     */
    suspend fun launchPurchaseAndAwait(
        activity: android.app.Activity,
        productDetails: ProductDetails
    ): PurchaseFlowResult {
        val deferred = CompletableDeferred<PurchaseFlowResult>()
        purchaseCallback = DeferredPurchaseCallback(deferred)

        if (billingClient == null || !ensureConnected()) {
            // Completed directly, because no billing callback will fire in this case.
            deferred.complete(PurchaseFlowResult.Unavailable)
        } else {
            // Reads subscription offers, while launchPurchaseFlow reads one-time offers.
            val offers = productDetails.subscriptionOfferDetails
            var token = ""
            if (offers != null) {
                for (offer in offers) {
                    token = (offer as ProductDetails.SubscriptionOfferDetails).offerToken
                    if (token.isNotEmpty()) break
                }
            }

            val builder2 = BillingFlowParams.ProductDetailsParams.newBuilder()
            builder2.setProductDetails(productDetails)

            val oToken = productDetails.oneTimePurchaseOfferDetails?.offerToken
            if (oToken != null) {
                builder2.setOfferToken(oToken)
            }

            // This throw comes after purchaseCallback has already been replaced.
            if (TextUtils.isEmpty(token)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            builder2.setOfferToken(token)

            if (productDetails != null) {
                val params = listOf(builder2.build())
                val flowParams = BillingFlowParams.newBuilder()
                                flowParams.setProductDetailsParamsList(ArrayList(params))
                flowParams.setObfuscatedAccountId(AppPrefs.getMemberId(activity))

                val billingParams = flowParams.build()
                val result = billingClient?.launchBillingFlow(activity, billingParams)

                // A null result leaves the deferred open; a launch with code 0 also leaves it open
                // for the listener to complete.
                result?.let {
                    if (it.responseCode != 0) {
                        deferred.complete(PurchaseFlowResult.Error(it.responseCode, it.debugMessage))
                    }
                }
            } else {
                throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            }
        }

        return deferred.await()
    }

    /**
     * Does not launch anything. It swaps in a waiter and gives up after 90 seconds, returning
     * Unavailable, the same value onCancelled produces.
     */
    suspend fun waitForPurchaseCompletion(): PurchaseFlowResult {
        val deferred = CompletableDeferred<PurchaseFlowResult>()
        purchaseCallback = DeferredPurchaseWaiter(deferred)

        val timeout = 90_000L
        return withTimeoutOrNull(timeout) {
            deferred.await()
        } ?: PurchaseFlowResult.Unavailable
    }

    class PurchasesUpdatedListener : com.android.billingclient.api.PurchasesUpdatedListener {
        /**
         * Updates are dropped when no purchaseCallback is set, and retryCount is left unchanged in
         * that case.
         */
        override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
            if (purchaseCallback != null) {
                val responseCode = billingResult.responseCode
                val debugMessage = billingResult.debugMessage

                // Code 0 with a null or empty list takes the failure branch. Since 0 is not among
                // the codes below, it reports onFailure(0, ...).
                if (responseCode == 0 && list != null && list.isNotEmpty()) {

                    purchaseCallback?.onPurchasesUpdated(list)
                    retryCount = 1
                } else {
                    // Trace from 1: a code-6 update raises it to 2 and reports onError; a second
                    // raises it to 3 and reports onError; a third raises it to 4, which is above
                    // 3, so onFailure is reported and the count resets.
                    retryCount++

                    if (retryCount > 3) {
                        purchaseCallback?.onFailure(responseCode, debugMessage)
                        retryCount = 1
                    } else {
                        when (responseCode) {
                            -1, 6, 8, 12, 2, 3 -> {
                                // The counter is kept, so a repeat of these codes moves toward
                                // onFailure. A deferred adapter, however, completes on this first
                                // onError with ErrorMessage.
                                purchaseCallback?.onError(debugMessage)
                            }
                            else -> {

                                purchaseCallback?.onFailure(responseCode, debugMessage)
                                retryCount = 1
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when productDetailsCallback is null.
     */
    class ProductDetailsResultHandler(val productType: String) : ProductDetailsResponseListener {
        override fun onProductDetailsResponse(res: BillingResult, queryResult: QueryProductDetailsResult) {
            val callback = productDetailsCallback
            if (res.responseCode == 0) {
                if (callback != null) {
                    val productDetailsList = queryResult.productDetailsList as List<*>
                    callback.onProductDetails(productDetailsList)
                }
            } else {
                if (callback != null) {
                    callback.onError(res.debugMessage)
                }
            }
        }
    }

    interface ConnectionStatusCallback {
        fun onNotConnected()
        fun onError(message: String)
        fun onConnected()
    }

    /**
     * Unavailable covers four cases: no client, a cancelled launch, the waiter's onCancelled and a
     * timeout. ErrorMessage carries no text, while Error carries the response code and message.
     */
    sealed class PurchaseFlowResult {

        object Unavailable : PurchaseFlowResult()

        object ErrorMessage : PurchaseFlowResult()
        class Error(val responseCode: Int, val message: String) : PurchaseFlowResult()
        class Success(val purchases: List<Purchase>) : PurchaseFlowResult()
    }

    interface ProductDetailsCallback {
        fun onError(message: String)
        fun onProductDetails(productDetailsList: List<*>)
        fun onCancelled()
    }

    /**
     * PurchasesUpdatedListener calls onPurchasesUpdated, onError and onFailure; launchPurchaseFlow
     * calls onCancelled.
     */
    interface PurchaseCallback {
        fun onCancelled()
        fun onError(message: String)
        fun onFailure(responseCode: Int, debugMessage: String)
        fun onPurchasesUpdated(purchases: List<Purchase>)
    }
}
