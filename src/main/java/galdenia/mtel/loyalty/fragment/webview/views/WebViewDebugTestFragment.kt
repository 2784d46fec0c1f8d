/*
 * Shows a WebView page whose URL, and for notification starts a height scale, come from the
 * fragment arguments. It exposes a JavaScript bridge named "qmonster" that lets the page close the
 * screen, open in-app destinations, read member and FAQ data, save base64 images, share text and
 * start an in-app purchase. Bridge methods run on the WebView's background bridge thread and use
 * runBlocking until a share, image save or purchase finishes, then return a string to the page. A
 * purchase runs iap, then initBillingManager, processPurchase and handlePurchaseSuccess or
 * handlePurchaseFailure, reporting progress through the localStorage key js_IsMessageSuccess.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import databinding.FragmentWebViewDebugTestBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.ExternalLinkTaEvent
import galdenia.mtel.loyalty.activity.WebActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decodeBase64Image
import galdenia.mtel.loyalty.google.billing.BillingManager
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.MediaStoreUtils
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.model.webview.CommodityDetail
import galdenia.mtel.loyalty.model.webview.WebShareDetail
import galdenia.mtel.loyalty.retrofit.api.ApiFailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WebViewDebugTestFragment : BaseFragment() {
    lateinit var binding: FragmentWebViewDebugTestBinding
    lateinit var billingManager: BillingManager
    /**
     * processPurchase waits for a billing client only while this is null; any non-null value ends
     * that wait early.
     */
    var purchaseReady: Boolean? = null
    val viewModel: WebViewModel by viewModels()
    /**
     * Fallback page, also used when the notification URL fails the checks in onCreateView.
     */
    var url = "https://www.default-site.example"
    /**
     * Fraction applied to the root view's height; for example, str_param "80" gives 0.8.
     */
    var zoomScale = 1.0f
    /**
     * Token of the purchase last seen by handlePurchaseSuccess, kept so logPurchaseError can
     * report it.
     */
    var purchaseToken = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 建立 ViewBinding
        binding = FragmentWebViewDebugTestBinding.inflate(inflater, container, false)

        // 檢查當前 Fragment 是否通過新方法啟動，這將配置 URL 和縮放比例。
        val transferParentClass =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later use the typed getParcelable overload; older versions fall
                // back to the untyped call. Both read the key "parcelKey".
                arguments?.getParcelable("parcelKey", TransferParentClass::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<TransferParentClass>("parcelKey")
            }

        if (transferParentClass != null) {
            val gson = Gson()
            val json = gson.toJson(transferParentClass)

            // 新方法 - 使用 FCM 配置
            transferParentClass.fcm?.let { fcm ->
                url = if (!fcm.url.isNullOrEmpty() && fcm.url.startsWith("https://") && fcm.url.isValidUrl()) {
                        fcm.url
                    } else {
                        "https://www.default-site.example"
                    }
                // str_param is read as a percentage, so "150" gives 1.5f. Non-numeric text makes
                // toFloat throw here.
                zoomScale = fcm.str_param.toFloat() / 100
            }
        } else {
            // 舊方法 - 從 bundle 獲取 URL
            arguments?.let {
                // On the argument path the zoom stays at 1.0. The default is used only when the
                // "url" key is absent.
                url = it.getString("url", "https://www.default-site.example")
            }
        }

        // 設置測試URL文字
        val isNewMethod = (url.isNotEmpty() && url.startsWith("https://") && url.isValidUrl())

        // The label repeats the same three URL checks on whatever URL was finally chosen.
        binding.urlText.text = "測試url：${url}\n是有效網址嗎：${isNewMethod}"
        binding.zoomText.text = "目前縮放比例：${(zoomScale * 100).toInt()}%"

        // The post runs after the first layout pass, so root.height is already measured. A 2000 px
        // root with zoomScale 0.8 is resized to 1600 px.
        binding.root.post {
            binding.root.layoutParams.height = (binding.root.height * zoomScale).toInt()
            binding.root.requestLayout()
        }

        // 設置 WebView
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.useWideViewPort = true

        // 啟用遠端偵錯
        WebView.setWebContentsDebuggingEnabled(true)
        // The object is registered before loadUrl so that "qmonster" exists when the first page
        // starts.
        binding.webView.addJavascriptInterface(JsBridge(), "qmonster")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false lets the WebView load every navigation itself instead of passing
                // it to another app.
                return false // 保留原本的 URL 跳轉
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The wrappers are injected again after every page load because each new page
                // starts with a fresh window object. Each wrapper forwards to the matching
                // qmonster method.
                binding.webView.evaluateJavascript("window.closeHandler = function(){ window.qmonster.closeHandler(); };", null)      // 關閉視窗事件
                binding.webView.evaluateJavascript("window.iap = function(jsonString){ return window.qmonster.iap(jsonString); };", null)
                binding.webView.evaluateJavascript("window.share = function(shareItem){ window.qmonster.share(shareItem); };", null)
                binding.webView.evaluateJavascript("window.transfer = function(transfer){ window.qmonster.transfer(transfer); };", null)
                binding.webView.evaluateJavascript("window.transferClickHandler = function(transferClickHandler){ window.qmonster.transferClickHandler(transferClickHandler); };", null)
                binding.webView.evaluateJavascript("window.getMemberID = function(){ return window.qmonster.getMemberID(); };", null)
                binding.webView.evaluateJavascript("window.getFaqDomain = function(){ return window.qmonster.getFaqDomain(); };", null)
                binding.webView.evaluateJavascript("window.downloadBase64Image = function(base64Image){ return window.qmonster.downloadBase64Image(base64Image); };", null)

                // Only pages whose URL contains "forgot_password" get the hideNavContentHandler
                // wrapper.
                if (url?.contains("forgot_password") == true) {
                    binding.webView.evaluateJavascript("window.hideNavContentHandler = function(){ return window.qmonster.hideNavContentHandler(); };", null)
                }
            }
        }

        // 載入指定 URL
        binding.webView.loadUrl(url)

        // 攔截返回鍵
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // The callback is tied to viewLifecycleOwner, so it stops intercepting the back key
            // once the view is destroyed.
            handleBackPress()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** 最近一次下載圖片的結果訊息 */
    var message: String? = null

    /** 網頁可返回時返回上一頁，否則關閉頁面 */
    fun handleBackPress() {
        // The page history is walked back first. The screen closes through DebugFinishTask only
        // when the history has no earlier entry.
        if (binding.webView.canGoBack()) binding.webView.goBack() else DebugFinishTask(this).run()
    }

    fun showMessage(message: String) {
        android.widget.Toast.makeText(hostActivity, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** 分享結果回呼 */
    @JvmField
    var shareResult: DebugResultHolder? = null

    /**
     * The launcher is registered as a property initializer because Activity Result registration
     * must happen before the fragment is started. Results go to a ShareResultHandler built with
     * this fragment.
     */
    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareResultHandler(this)::onResult)

    override fun initData() {}

    inner class JsBridge{
        @JavascriptInterface
        fun closeHandler(message: String?) {
            // The task is moved to the UI thread because bridge calls arrive on a background
            // thread.
            activity?.runOnUiThread(DebugFinishTask(this@WebViewDebugTestFragment))
        }

        //開啟特定功能
        @JavascriptInterface
        fun transfer(msg: String) {
            openTransfer(msg, null)
        }

        @JavascriptInterface
        fun transferClickHandler(transferClick: String?) {
            // The parser splits the click payload into a transfer string and a TA event. A null
            // transfer is passed on as "".
            val click = TransferClickParser.parseTransferClick(transferClick)
            val clickedTransfer = click.transfer
            val clickedTaEvent = click.taEvent

            // The event is logged here only when openTransfer returns false. In the external-link
            // case the built event activity goes to openTransfer instead.
            if (!openTransfer(clickedTransfer ?: "", viewModel.buildEventActivity(clickedTaEvent, "", ""))) {
                viewModel.logMemberEvent(clickedTaEvent, "", "")
            }
        }

        //回傳會員ID
        @JavascriptInterface
        fun getMemberID(message: String?): String {
            // Both overloads exist so the page can call getMemberID with or without an argument.
            // Each returns the view model's member JSON.
            return viewModel.buildMemberJson()
        }

        //回傳會員ID
        @JavascriptInterface
        fun getMemberID(): String {
            return viewModel.buildMemberJson()
        }

        /**
         * base64 圖片下載到手機內
         */
        @SuppressLint("WrongThread")
        @JavascriptInterface
        fun downloadBase64Image(base64Image: String?): String {
            // A null argument becomes the text "null", which fails to decode and takes the
            // download_failed branch.
            val base64 = base64Image.toString()
            // The bridge thread stays blocked until the image is saved. The page gets its own
            // base64 input back, and the result text is kept in message.
            return runBlocking {
                val bitmap = base64.decodeBase64Image()
                if (bitmap == null) {
                    message = getString(R.string.download_failed)
                } else {
                    // The coroutine resumes when the MediaStoreUtils callback fires. A null error
                    // counts as a completed download.
                    message =
                        suspendCoroutine<String?> { continuation ->
                            MediaStoreUtils.saveImage(hostActivity, bitmap) { error ->
                                continuation.resume(
                                    if (error == null) getString(R.string.download_complete)
                                    else getString(R.string.download_failed)
                                )
                            }
                        } ?: getString(R.string.download_failed)
                }

                base64
            }
        }

        //回傳faq domain
        @JavascriptInterface
        fun getFaqDomain(msg: String): String {
            // The page receives an object such as {"faqUrl": "<domain>"}. The msg argument is not
            // read.
            val json = JsonObject()
            json.addProperty("faqUrl", AppPrefs.getFaqDomain(hostActivity))

            return json.toString()
        }

        //隱藏導覽列 & 初始化狀態
        @JavascriptInterface
        fun hideNavContentHandler(message: String?): String {
            (activity as? WebActivity)?.let { webActivity ->
                webActivity.runOnUiThread { webActivity.hideNavContent() }
            }

            // The WebView must be driven from the UI thread, so clearing localStorage is posted
            // there. The page gets "" at once, without waiting for the clear.
            activity?.runOnUiThread { binding.webView.post { binding.webView.evaluateJavascript("localStorage.clear();", null) } }
            return ""
        }

        @JavascriptInterface
        fun share(item: String?): String {
            return try {
                // Parses the share payload and joins the non-empty title and text, each followed
                // by a newline, before the URL. For example, title "A", empty text and url "u"
                // give "A\nu". A parse failure or missing content returns "".
                ResponseData.init(item, WebShareDetail::class.java)?.content
                    ?.let {
                        shareTextWithUrl(StringBuilder().run {
                            if (it.title.length > 0) append("${it.title}\n")
                            if (it.text.length > 0) append("${it.text}\n")

                            append(it.url)
                        }.toString())
                    }
            } catch (e: Exception) {
                null
            } ?: ""
        }

        @JavascriptInterface
        fun iap(jsonString: String): String {
            // The flag starts as false. toErrorJson or the end of processPurchase sets it to true.
            activity?.runOnUiThread { binding.webView.post { binding.webView.evaluateJavascript("localStorage.setItem(\"js_IsMessageSuccess\",false)", null) } }

            return try {
                val jsonData = ResponseData.init(jsonString, CommodityDetail::class.java)

                // A non-numeric commodityID throws here and is turned into error JSON by the catch
                // below.
                viewModel.commodityId = jsonData.commodityID.toInt()

                //查詢商品詳情
                val detailData = viewModel.getCommodityDetail()
                // Each check returns a pair. When second is false, first is sent back unwrapped as
                // the message; otherwise first is stored in BillingManager.emptyStrings.
                if (!detailData.second) return toErrorJson(detailData.first, true)
                //初始化內購
                BillingManager.emptyStrings = arrayOf(detailData.first)

                // Billing setup starts before the point check, so it is already underway even if
                // that check then fails.
                initBillingManager()

                //只檢查有沒有點數
                val pointData = viewModel.isCommodityPurchasable()
                if (!pointData.second) return toErrorJson(pointData.first, true)

                processPurchase()
            } catch (e: Exception) {
                // Any other failure becomes ApiFailInfo("", message, "") serialized by Gson.
                toErrorJson(e.message.toString())
            }
        }

        /** 通用 API 請求 */
        @JavascriptInterface
        fun universal(jsonString: String): String {
            return try {
                // No window wrapper is injected for this method; pages call it as
                // qmonster.universal. Missing fields default to "" or an empty object, and
                // malformed JSON returns "".
                val json = JsonParser.parseString(jsonString).asJsonObject
                val host = json.get("host")?.asString ?: ""
                val requestID = json.get("requestID")?.asString ?: ""
                val requestURL = json.get("requestURL")?.asString ?: ""
                val requestBody = json.get("requestBody")?.asJsonObject ?: JsonObject()

                viewModel.callUniversalApi(host, requestID, requestURL, requestBody)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /** 分享 */
    fun shareTextWithUrl(link: String): String {
        // The result handler is expected to complete this deferred. If launching fails, the catch
        // completes it with "" so the await below cannot hang.
        val shareResultJob = CompletableDeferred<String>()

        shareResult = DebugResultHolder(shareResultJob)
        try {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"//"text/plain配文字 image/*配圖"
                putExtra(Intent.EXTRA_TEXT, link)// 設置分享內容
            }

            // 使用 Intent.createChooser 顯示分享選擇窗口
            val shareIntent = Intent.createChooser(sendIntent, "分享至")

            shareLauncher.launch(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            shareResultJob.complete("")
        }

        // The calling bridge thread blocks until the share outcome is known, and share() passes
        // that text to the page.
        return runBlocking { shareResultJob.await() }
    }

    /** 開啟 transfer */
    fun openTransfer(
        transfer: String,
        eventActivity: ExternalLinkTaEvent?
    ): Boolean = try {
            // The payload is parsed twice: first as ActivityDetailInfo, then its act_transfer as
            // FcmDestination. Event 4 with an external-link page_no returns true and opens the
            // page on the UI thread only when an event is given. Any other case opens the
            // destination and returns false. A null parse or a JsonSyntaxException also returns
            // false.
            ResponseData.init(transfer, ActivityDetailInfo::class.java)?.let { info ->
                ResponseData.init(info.act_transfer, FcmDestination::class.java)?.let {
                    if (info.event == 4 && NotificationPageNo.isExternalLinkPageNo(it.page_no)) {
                        eventActivity?.let { event ->
                            activity?.runOnUiThread { openExternalPage(it, event) }
                        }
                        true
                    }
                    else {
                        AppPrefs.openFcmDestination(hostActivity, info.event, it)
                        false
                    }
                }
            } ?: false
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            false
        }

    /** 外部連結頁（J02/J03）依目的地開啟 */
    fun openExternalPage(destination: FcmDestination, event: ExternalLinkTaEvent) {
        // The destination is opened with event code 4, the same code openTransfer tested for.
        AppPrefs.openFcmDestination(hostActivity, 4, destination)
    }

    /** 初始化內購 */
    fun initBillingManager() {
        // 清除 BillingManager 的回呼
        BillingManager.purchaseCallback = null
        // The callbacks on the shared BillingManager are cleared first so no earlier listener
        // stays attached; purchaseCallback is left null.
        BillingManager.productDetailsCallback = null
        BillingManager.connectionCallback = null

        BillingManager.productDetailsCallback = DebugBillingPurchaseListener(this)
        // 設定初始化狀態回調
        BillingManager.connectionCallback = DebugBillingStateListener(this)

        billingManager = BillingManager.getInstance(hostActivity)
    }

    /** purchase */
    fun processPurchase (): String {
        var purchaseResult: String? = ""

        return activity?.let { act ->
            runBlocking {
                // Waits at most 10 × 500 ms, or 5 s, for viewModel.billingClient to appear or for
                // purchaseReady to be set.
                for (i in (0..9)) {
                    if (viewModel.billingClient == null && purchaseReady == null) delay(
                        500L
                    ) else break
                }

                val billingClient = viewModel.billingClient
                // Without a client, a failure dialog is shown and the block exits with
                // purchaseResult still "". The page flag below is still updated.
                if (billingClient == null) {
                    TwoButtonDialog(hostActivity).run {
                        messageView.text = hostActivity.getString(R.string.purchase_failed)
                        setNegativeButton(hostActivity.getString(R.string.confirm), NoOpDialogAction())
                        show()
                    }

                    return@runBlocking
                }

                //呼叫內購
                val purchaseResultEntity =
                    billingManager.launchPurchaseAndAwait(act, billingClient)
                // ErrorMessage restarts the whole flow by calling processPurchase again.
                // Unavailable is logged and yields "".
                purchaseResult = when (purchaseResultEntity) {
                    is BillingManager.PurchaseFlowResult.Success -> {
                        handlePurchaseSuccess(purchaseResultEntity)
                    }
                    is BillingManager.PurchaseFlowResult.Error -> {
                        handlePurchaseFailure(purchaseResultEntity)
                    }
                    is BillingManager.PurchaseFlowResult.ErrorMessage -> {
                        processPurchase()
                    }
                    is BillingManager.PurchaseFlowResult.Unavailable -> {
                        logPurchaseError()
                        ""
                    }
                }
            }

            // After every outcome, the flag is set to true and loading is cleared on the first
            // element with class "body".
            activity?.runOnUiThread { binding.webView.post { binding.webView.evaluateJavascript("localStorage.setItem(\"js_IsMessageSuccess\",true); document.getElementsByClassName(\"body\")[0].setAttribute(\"loading\",\"false\");", null) } }

            // If the activity is gone before the call, error JSON with "activity is null." is
            // returned instead.
            purchaseResult
        } ?: toErrorJson("activity is null.")
    }

    fun handlePurchaseSuccess(purchaseResultEntity: BillingManager.PurchaseFlowResult.Success): String {
        // Only the last purchase in the list is handled; an empty list makes last() throw
        // NoSuchElementException.
        val purchase = purchaseResultEntity.purchases.last()

        purchaseToken = purchase.purchaseToken

        return runBlocking {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // A purchased item is verified through inAppPurchaseAndroid. An empty result
                    // shows a verification-failed dialog, and the result is returned in either
                    // case.
                    viewModel.inAppPurchaseAndroid(purchaseToken, "").let { result ->
                        if (result.isEmpty()) { // 驗證失敗時顯示提示
                            TwoButtonDialog(hostActivity).run {
                                setCancelable(false)
                                setMessage(hostActivity.getString(R.string.verification_failed))
                                setNegativeButton(
                                    hostActivity.getString(R.string.confirm),
                                    NoOpDialogButtonAction()
                                )
                                show()
                            }
                        }

                        result
                    }
                }

                // A pending purchase waits on billingManager.waitForPurchaseCompletion, then
                // dispatches on the outcome the same way processPurchase does. A Success calls
                // this method again.
                Purchase.PurchaseState.PENDING -> {
                    // 等待待處理交易的結果
                    when (val pendingResult = billingManager.waitForPurchaseCompletion()) {
                        is BillingManager.PurchaseFlowResult.Success -> {
                            handlePurchaseSuccess(pendingResult)
                        }
                        is BillingManager.PurchaseFlowResult.Error -> {
                            handlePurchaseFailure(pendingResult)
                        }
                        is BillingManager.PurchaseFlowResult.ErrorMessage -> {
                            processPurchase()
                        }
                        is BillingManager.PurchaseFlowResult.Unavailable -> {
                            logPurchaseError()
                            ""
                        }
                    }
                }

                else -> ""
            }
        }
    }

    fun handlePurchaseFailure(purchaseResultEntity: BillingManager.PurchaseFlowResult.Error):String {
        return when (purchaseResultEntity.responseCode) {
            // User cancel returns "". Already-owned returns ApiFailInfo with code "6000". Every
            // other code is logged and returns "".
            BillingClient.BillingResponseCode.USER_CANCELED -> { //使用者取消
                ""
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> { //商品已擁有
                Gson().toJson(ApiFailInfo("6000", "商品已擁有", ""))
            }

            else -> {
                // trimMargin strips each line up to and including '|', so the log has one field
                // per line.
                AppPrefs.sendLog("""
                    |錯誤訊息: 內購失敗
                    |member_id: ${AppPrefs.getMemberId(hostActivity)}
                    |ErrorCode: ${purchaseResultEntity.responseCode}
                    |message: ${purchaseResultEntity.message}
                    |Timestamp: ${System.currentTimeMillis()}
                    """.trimMargin())
                ""
            }
        }
    }

    fun logPurchaseError() {
        // purchaseToken is still "" if no purchase has reached handlePurchaseSuccess.
        AppPrefs.sendLog("""
            |錯誤訊息: onPurchaseError
            |member_id: ${AppPrefs.getMemberId(hostActivity)}
            |purchaseToken: $purchaseToken
            |Timestamp: ${System.currentTimeMillis()}
            """.trimMargin())
    }

    /** error json；returnRawMessage 為 true 時直接回傳訊息 */
    fun toErrorJson(message: String, returnRawMessage: Boolean = false): String {
        // The page's waiting state is cleared on every error as well, not only after a purchase.
        activity?.runOnUiThread { binding.webView.post { binding.webView.evaluateJavascript("localStorage.setItem(\"js_IsMessageSuccess\",true); document.getElementsByClassName(\"body\")[0].setAttribute(\"loading\",\"false\");", null) } }

        // For example, toErrorJson("x") gives the Gson JSON of ApiFailInfo("", "x", ""), while
        // toErrorJson("x", true) gives just "x".
        return if (returnRawMessage) message else Gson().toJson(ApiFailInfo("", message, ""))
    }
}

/** 判斷字串能否解析成 URL */
private fun String.isValidUrl(): Boolean = try {
    URL(this)
    true
} catch (e: Exception) {
    false
}
