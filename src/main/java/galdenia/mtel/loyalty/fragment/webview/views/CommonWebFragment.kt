/*
 * Shows a WebView whose address and mode come from the arguments. onCreateView reads them, enables
 * JavaScript and DOM storage, and installs the clients and the qmonster bridge. It then either
 * posts postData through PostUrlTask or loads url. The WebView calls JsBridge methods off the main
 * thread, so page navigation goes through runOnUiThread, while methods that must return a value to
 * the page block with runBlocking. In-app purchase runs through BillingManager's static callbacks,
 * and the companion functions turn its outcomes into the strings handed back to the page.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.databinding.WebFragmentBinding
import base.BaseFragment
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.ExternalLinkTaEvent
import galdenia.mtel.loyalty.google.billing.BillingManager
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.ApiFailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlinx.coroutines.runBlocking

/**
 * 通用網頁頁面（WebActivity、AnyActivity 10/11）：載入 url（或以 postData POST），
 * 提供 JS bridge「qmonster」與商城內購。
 */
class CommonWebFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window.
     */
    @JvmField var binding: WebFragmentBinding? = null
    @JvmField val tag: String = "CommonWebFragment"
    @JvmField var context: FragmentActivity? = null
    @JvmField var url: String = ""
    @JvmField var postData: String = ""
    @JvmField var resultHolder: CommonResultHolder? = null
    @JvmField var fileCallback: ValueCallback<Array<Uri>>? = null
    var purchaseReady: Boolean? = null
    /**
     * Filled from the last purchase in handlePurchaseSuccessResult.
     */
    var purchaseToken: String = ""
    var pendingPurchase: Any? = null
    /**
     * Assigned only inside iap, so reading it before a purchase attempt throws.
     */
    lateinit var billingManager: BillingManager
    val webViewModel: WebViewModel by viewModels()
    var from_cache = false
    var type = 0
    var fcm_destination: FcmDestination? = null
    var fcm_content: FcmDestination? = null

    /** A height measured by the page holding this fragment before its view existed (WebViewHeightListener). */
    var pendingHeight: Int? = null

    fun requireBinding(): WebFragmentBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // From API 33 the typed getParcelable is used; older versions fall back to the deprecated
        // untyped call.
        val transfer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("parcelKey", TransferParentClass::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<TransferParentClass>("parcelKey")
        }
        fcm_destination = transfer?.fcm
        // An fcm url wins whenever it is non-null, even if empty; only a missing one falls back to
        // the url argument.
        url = transfer?.fcm?.url ?: arguments?.getString("url").orEmpty()
        postData = arguments?.getString("postData").orEmpty()
        type = arguments?.getInt("type") ?: 0
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = CommonWebViewClient(this)
        binding.webView.webChromeClient = WebChromeClientImpl(this)
        // Registered before any load, so the first page loaded can already reach the bridge.
        binding.webView.addJavascriptInterface(JsBridge(), "qmonster")
        // A non-empty postData is sent through PostUrlTask on the view's message queue; otherwise
        // url is loaded directly.
        if (postData.isNotEmpty()) {
            binding.webView.post(PostUrlTask(this, binding.webView))
        } else {
            binding.webView.loadUrl(url)
        }
        // Back presses are taken while the view lifecycle lasts and go to navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) { navigateBack() }
        webViewModel.generalError.observe(viewLifecycleOwner) { LoadErrorHandler(this, webViewModel).invoke(it) }
        // A height set before the view existed is posted to the new WebView and then cleared, so a
        // recreated view does not apply it again.
        pendingHeight?.let { binding.webView.post(WebViewHeightUpdater(this, binding.webView, it)) }
        pendingHeight = null
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** 網頁可返回時返回上一頁，否則結束頁面 */
    fun navigateBack() {
        val webView = binding?.webView
        // Uses the nullable binding, so after the view is destroyed a back request just finishes
        // the activity.
        if (webView != null && webView.canGoBack()) webView.goBack() else activity?.finish()
    }

    fun showToast(message: String) {
        Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String) {
        TwoButtonDialog(hostActivity).run {
            setMessage(message)
            setNegativeButton(hostActivity.getString(R.string.error_ok), NoOpDialogAction())
            show()
        }
    }

    /**
     * Opens an activity's transfer: an external link (event 4, J02/J03) with the page's event through the backend
     * (ConfigCallbackTask), any other page directly (OpenDestinationTask). True when it was an external link.
     */
    fun openTransfer(transfer: String, event: ExternalLinkTaEvent?): Boolean {
        // Two nested parses: the transfer JSON becomes ActivityDetailInfo, whose act_transfer
        // becomes an FcmDestination. If either is null, nothing opens and the result is false.
        val info = ResponseData.init(transfer, ActivityDetailInfo::class.java) ?: return false
        val destination = ResponseData.init(info.act_transfer, FcmDestination::class.java) ?: return false
        // Only event 4 with an external-link page_no takes the backend route; without a page
        // event, a newly constructed ExternalLinkTaEvent is sent.
        if (info.event == 4 && NotificationPageNo.isExternalLinkPageNo(destination.page_no)) {
            activity?.runOnUiThread(ConfigCallbackTask(this, 0, destination, event ?: ExternalLinkTaEvent()))
            return true
        }
        activity?.runOnUiThread(OpenDestinationTask(this, info.event, destination))
        return false
    }

    /**
     * Methods here run on a WebView thread rather than the main thread, which is why navigation is
     * posted with runOnUiThread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun closeHandler(message: String?) {
            activity?.runOnUiThread(FinishActivityTask(this@CommonWebFragment))
        }

        @JavascriptInterface
        fun getMemberID(): String = webViewModel.buildMemberJson()

        /** Opens the page the web page names (an activity's transfer, as the debug page's bridge reads it). */
        @JavascriptInterface
        fun transfer(msg: String) {
            openTransfer(msg, null)
        }

        /** A tap the page reports with its event; one that opens no external link is recorded. */
        @JavascriptInterface
        fun transferClickHandler(transferClick: String?) {
            val click = TransferClickParser.parseTransferClick(transferClick)
            // A false result, whether from a non-external destination or a failed parse, records
            // the tap through logMemberEvent; an external link is not logged here.
            if (!openTransfer(click.transfer ?: "", webViewModel.buildEventActivity(click.taEvent, "", ""))) {
                webViewModel.logMemberEvent(click.taEvent, "", "")
            }
        }

        /** Calls the backend for the page and hands back its answer under the page's requestID. */
        @JavascriptInterface
        fun universal(jsonString: String): String = try {
            val json = JsonParser.parseString(jsonString).asJsonObject
            // Missing fields become empty strings or an empty JsonObject; malformed JSON or a
            // non-object makes the method return an empty string.
            webViewModel.callUniversalApi(json.get("host")?.asString ?: "", json.get("requestID")?.asString ?: "",
                json.get("requestURL")?.asString ?: "", json.get("requestBody")?.asJsonObject ?: JsonObject())
        } catch (e: Exception) {
            ""
        }

        @JavascriptInterface
        fun recordMemberEvent(jsonString: String) {
            webViewModel.logMemberEvent(jsonString, "", "")
        }

        @JavascriptInterface
        fun downloadBase64Image(base64Image: String?): String = runBlocking { saveScreen(this@CommonWebFragment, base64Image.toString()) }

        @JavascriptInterface
        fun iap(jsonString: String): String = try {
            // commodityID must exist and be numeric; otherwise the catch returns an ApiFailInfo
            // JSON carrying the exception message.
            webViewModel.commodityId = Gson().fromJson(jsonString, com.google.gson.JsonObject::class.java).get("commodityID").asInt
            val detail = webViewModel.getCommodityDetail()
            // When the pair's second value is false, its first value goes straight back to the
            // page and no purchase starts.
            if (!detail.second) {
                detail.first
            } else {
                // These callbacks are static, so they point at whichever fragment called iap last;
                // they are set before getInstance is called.
                BillingManager.emptyStrings = arrayOf(detail.first)
                BillingManager.connectionCallback = CommonBillingStateListener(this@CommonWebFragment)
                BillingManager.productDetailsCallback = CommonBillingPurchaseListener(this@CommonWebFragment)
                billingManager = BillingManager.getInstance(hostActivity)
                // Starts empty and is filled by awaitPurchaseAndShow; runBlocking holds the bridge
                // call until that finishes, then the filled string is returned.
                val result = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" }
                runBlocking { awaitPurchaseAndShow(this@CommonWebFragment, hostActivity, result) }
                result.element
            }
        } catch (e: Exception) {
            Gson().toJson(ApiFailInfo("", e.message.toString(), ""))
        }
    }

    companion object {
        @JvmStatic
        fun handlePurchaseSuccessResult(fragment: CommonWebFragment, result: BillingManager.PurchaseFlowResult.Success): String {
            // Only the last purchase in the list is used; an empty list would make last() throw.
            val purchase = result.purchases.last()
            fragment.purchaseToken = purchase.purchaseToken
            // Blocks until handlePurchaseSuccess produces the reply for the page.
            return runBlocking { handlePurchaseSuccess(fragment, purchase) }
        }

        @JvmStatic
        fun handlePurchaseErrorResult(fragment: CommonWebFragment, result: BillingManager.PurchaseFlowResult.Error): String =
            when (result.responseCode) {
                // A cancel returns an empty reply and shows nothing.
                BillingClient.BillingResponseCode.USER_CANCELED -> ""
                // An already-owned item is reported to the page with code 6000.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Gson().toJson(ApiFailInfo("6000", "商品已擁有", ""))
                else -> {
                    // Other codes are sent to sendLog with the member id and code, and the page
                    // gets an empty reply.
                    AppPrefs.sendLog("錯誤訊息: 內購失敗\nmember_id: ${AppPrefs.getMemberId(fragment.hostActivity)}\nErrorCode: ${result.responseCode}")
                    ""
                }
            }

        @JvmStatic
        fun showPurchaseErrorMessage(fragment: CommonWebFragment): String {
            // The dialog is posted to the UI thread, and the empty reply returns without waiting
            // for it.
            fragment.activity?.runOnUiThread { fragment.showMessage(fragment.getString(R.string.purchase_failed)) }
            return ""
        }

        @JvmStatic
        fun showBillingUnavailable(fragment: CommonWebFragment) {
            fragment.activity?.runOnUiThread { fragment.showMessage(fragment.getString(R.string.purchase_flow_not_ready)) }
        }
    }
}
