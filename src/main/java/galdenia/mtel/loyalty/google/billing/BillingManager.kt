package galdenia.mtel.loyalty.google.billing

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.s_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.j_2
import galdenia.mtel.loyalty.method.api.AppPrefs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Process-wide singleton. The client and callbacks below are shared by every caller, so setting a
 * callback replaces the previous caller's one.
 */
object BillingManager {

    var billingClient: com.android.billingclient.api.b_2? = null

    var connectionCallback: ConnectionStatusCallback? = null
    var purchaseCallback: PurchaseCallback? = null
    var productDetailsCallback: ProductDetailsCallback? = null

    // Counts failed purchase updates before a failure is reported
    var retryCount: Int = 1

    var emptyStrings: Array<String> = arrayOf()
    val noStrings: Array<String> = arrayOf()

    fun getInstance(context: Context): BillingManager {
        // Synchronized so that concurrent first calls build only one client.
        synchronized(this) {
            if (billingClient == null) {
                // When this check returns anything but 0, no client is built. billingClient stays
                // null, so the next call repeats the check and launch calls report cancelled or
                // Unavailable.
                when (rb.c_2.e.c(context, rb.d_2.a)) {
                    0 -> {
                        val purchasesUpdatedListener = PurchasesUpdatedListener()

                        val builder = com.android.billingclient.api.a_2.a_3(context)

                        val pendingPurchasesParams = com.android.billingclient.api.f_2()
                        builder.a = pendingPurchasesParams
                        builder.c = purchasesUpdatedListener

                        billingClient = builder.a()
                    }
                    else -> {
                        connectionCallback?.onNotConnected()
                    }
                }
            }

            // Pending tasks run now only if already connected. Otherwise they run from the
            // connection callback when it gets a 0 result.
            val isConnected = ensureConnected()
            if (isConnected) {
                processPendingTasks()
            }

            return this@BillingManager
        }
    }

    private fun ensureConnected(): Boolean {
        val client = billingClient ?: return false

        // Returns false while a connection is being started, even if that connection later
        // succeeds, so callers must not treat false as a final failure.
        return if (!client.m()) {
            client.c(object : com.android.billingclient.api.c_2 {
                override fun a(res: e_2) {
                    when (res.a) {
                        0 -> {
                            connectionCallback?.onConnected()
                            processPendingTasks()
                        }
                        else -> retryConnection(this@BillingManager)
                    }
                }

                override fun b() {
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
        var result: e_2? = null
        // attempt starts at 1 and the loop stops once it passes 3, so there are at most three
        // connection starts.
        var attempt = 1
        var connected = false
        do {
            try {
                billingClient?.c(object : com.android.billingclient.api.c_2 {
                    override fun a(billingResult: e_2) {
                        if (billingResult.a == 0) {
                            connectionCallback?.onConnected()
                            processPendingTasks()
                            connected = true
                        } else {
                            result = billingResult
                            attempt++
                        }
                    }
                    override fun b() {
                        // A disconnect clears the stored result. A later report then falls back to
                        // onNotConnected instead of the earlier error text.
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
            // Reports the c text of the last failing result if one was kept, otherwise
            // onNotConnected.
            if (result != null) connectionCallback?.onError(result!!.c)
            else connectionCallback?.onNotConnected()
        }
    }

    private fun processPendingTasks() {
        val loader = ProductDetailsLoader()
        if (ensureConnected()) {
            loader.run()
        }
    }

    fun launchPurchaseFlow(activity: s_2, productDetails: g_2) {
        // Guard conditions
        val client = billingClient
        if (client == null || !ensureConnected()) {
            purchaseCallback?.onCancelled()
            return
        }

        val offers = productDetails.i
        // Keeps the first non-empty offer token. If there are no offers or all are empty, the
        // check below throws.
        val offerToken = if (offers != null) {
            var token = ""
            for (offer in offers) {
                token = (offer as g_2.a_2).a.toString()
                if (token.isNotEmpty()) break
            }
            token
        } else {
            ""
        }

        // Build ProductDetailsParams
        val builder2 = com.android.billingclient.api.d_2.b_2.a_2()
        builder2.a = productDetails

        val offerToken2 = productDetails.a()?.a
        if (offerToken2 != null) {
            builder2.b = offerToken2
        }

        // An empty token throws instead of reaching purchaseCallback, so callers must catch it.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        builder2.b = offerToken

        if (builder2.a != null) {
            val params = listOf(com.android.billingclient.api.d_2.b_2(builder2))
            val flowParams = com.android.billingclient.api.d_2.a_2()
            flowParams.c = com.android.billingclient.api.d_2.c_2.a_2()
            flowParams.b = ArrayList(params)
            flowParams.a = AppPrefs.getMemberId(activity);

            val billingParams = flowParams.a()
            val billingResult = client.a(activity, billingParams)

            // A 0 result reports nothing here; the purchase outcome arrives later through
            // PurchasesUpdatedListener.
            if (billingResult.a != 0) {
                purchaseCallback?.onFailure(billingResult.a, billingResult.c)
            }
        } else {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
    }

    suspend fun launchPurchaseAndAwait(
        activity: android.app.Activity,
        productDetails: g_2
    ): PurchaseFlowResult {
        val deferred = CompletableDeferred<PurchaseFlowResult>()
        // Set before launching so that a purchase update arriving during the launch completes this
        // deferred.
        purchaseCallback = DeferredPurchaseCallback(deferred)

        if (billingClient == null || !ensureConnected()) {
            deferred.complete(PurchaseFlowResult.Unavailable)
        } else {
            val offers = productDetails.h
            var token = ""
            if (offers != null) {
                for (offer in offers) {
                    token = (offer as g_2.c_2).a
                    if (token.isNotEmpty()) break
                }
            }

            val builder2 = com.android.billingclient.api.d_2.b_2.a_2()
            builder2.a = productDetails

            val oToken = productDetails.a()?.a
            if (oToken != null) {
                builder2.b = oToken
            }

            if (TextUtils.isEmpty(token)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            builder2.b = token

            if (builder2.a != null) {
                val params = listOf(com.android.billingclient.api.d_2.b_2(builder2))
                val flowParams = com.android.billingclient.api.d_2.a_2()
                flowParams.c = com.android.billingclient.api.d_2.c_2.a_2()
                flowParams.b = ArrayList(params)
                flowParams.a = AppPrefs.getMemberId(activity)

                val billingParams = flowParams.a()
                val result = billingClient?.a(activity, billingParams)

                // A null result completes nothing, and the await below then depends on
                // purchaseCallback.
                result?.let {
                    if (it.a != 0) {
                        deferred.complete(PurchaseFlowResult.Error(it.a, it.c))
                    }
                }
            } else {
                throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            }
        }

        // No timeout: this suspends until purchaseCallback completes the deferred, so replacing
        // purchaseCallback before then leaves it waiting.
        return deferred.await()
    }

    suspend fun waitForPurchaseCompletion(): PurchaseFlowResult {
        val deferred = CompletableDeferred<PurchaseFlowResult>()
        purchaseCallback = DeferredPurchaseWaiter(deferred)

        // 90_000 ms is 90 seconds. A timeout returns Unavailable, the same value a cancel gives.
        val timeout = 90_000L
        return withTimeoutOrNull(timeout) {
            deferred.await()
        } ?: PurchaseFlowResult.Unavailable
    }

    class PurchasesUpdatedListener : h_2 {
        override fun a(billingResult: e_2, list: MutableList<Purchase>?) {
            // With no purchaseCallback the update is dropped and retryCount is not changed.
            if (purchaseCallback != null) {
                val responseCode = billingResult.a
                val debugMessage = billingResult.c

                // A 0 code with a null or empty list counts as a failure, not a success.
                if (responseCode == 0 && list != null && list.isNotEmpty()) {

                    purchaseCallback?.onPurchasesUpdated(list)
                    retryCount = 1
                } else {
                    // retryCount starts at 1, so the third consecutive retryable failure brings it
                    // to 4 and is reported through onFailure.
                    retryCount++

                    if (retryCount > 3) {
                        purchaseCallback?.onFailure(responseCode, debugMessage)
                        retryCount = 1
                    } else {
                        when (responseCode) {
                            -1, 6, 8, 12, 2, 3 -> {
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

    class ProductDetailsResultHandler {
        fun onProductDetailsResponse(res: e_2, queryResult: j_2) {
            val callback = productDetailsCallback
            // Without a productDetailsCallback, both the list and the error are dropped.
            if (res.a == 0) {
                if (callback != null) {
                    val productDetailsList = queryResult.a as List<*>
                    callback.onProductDetails(productDetailsList)
                }
            } else {
                if (callback != null) {
                    callback.onError(res.c)
                }
            }
        }
    }

    interface ConnectionStatusCallback {
        fun onNotConnected()
        fun onError(message: String)
        fun onConnected()
    }

    abstract class PurchaseFlowResult {

        object Unavailable : PurchaseFlowResult()

        /**
         * Carries no text; the message passed to onError is not kept.
         */
        object ErrorMessage : PurchaseFlowResult()
        class Error(val responseCode: Int, val message: String) : PurchaseFlowResult()
        class Success(val purchases: List<Purchase>) : PurchaseFlowResult()
    }

    interface ProductDetailsCallback {
        fun onError(message: String)
        fun onProductDetails(productDetailsList: List<*>)
        fun onCancelled()
    }

    interface PurchaseCallback {
        fun onCancelled()
        fun onError(message: String)
        fun onFailure(responseCode: Int, debugMessage: String)
        fun onPurchasesUpdated(purchases: List<Purchase>)
    }
}
