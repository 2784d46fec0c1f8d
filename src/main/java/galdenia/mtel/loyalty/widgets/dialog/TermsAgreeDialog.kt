/*
 * Shows terms HTML, passed in through newInstance's arguments, in a WebView dialog that neither
 * the back key nor an outside tap can close. onAttach takes the event and JS-data listeners from
 * the host activity and then from the parent fragment. onCreateView reads the arguments, and
 * setupWebView then either loads the page or reports it unavailable and dismisses. The page talks
 * back through a JavaScript object named qmonster. Its agree and close calls notify the listener
 * and dismiss on the main thread, and universal answers a request with its requestID and the
 * host's raw JSON.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.databinding.WebViewBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo

/**
 * 載入同意條款網頁 (HTML) 的對話框。
 */
class TermsAgreeDialog : DialogFragment() {

    // --- Interfaces ---

    interface OnTermsEventListener {
        fun onTermsLoaded(info: TermsAgreementInfo?)
        /**
         * Raised for a failed main-frame load, and also when the arguments carry no usable HTML.
         */
        fun onTermsUnavailable()
        /**
         * Receives termsInfo as read from the arguments, which is null when newInstance was given
         * null.
         */
        fun onAgree(info: TermsAgreementInfo?)
        /**
         * Raised when the page calls closeHandler.
         */
        fun onClose()
    }

    /**
     * The returned string must parse to a JSON object; anything else makes universal return an
     * empty string.
     */
    interface CallJSObjectListener {
        // 提供給 JS 的原始資料
        fun getRawJsonData(): String
    }

    // --- Properties ---

    private lateinit var binding: WebViewBinding

    @JvmField
    var termsListener: OnTermsEventListener? = null
    /**
     * There is no setter, so only a host activity or parent fragment that implements
     * CallJSObjectListener can supply this.
     */
    private var jsListener: CallJSObjectListener? = null

    @JvmField
    var termsInfo: TermsAgreementInfo? = null
    /**
     * Stays empty when the arguments carry no terms, which sends setupWebView down the unavailable
     * path.
     */
    private var termsHtml = ""

    /** Sets the listener before the dialog is attached; onAttach may still replace it with the host's. */
    fun setOnTermsAgreedListener(listener: OnTermsEventListener) {
        termsListener = listener
    }

    // --- Lifecycle ---

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTermsEventListener) {
            termsListener = context
        }
        if (context is CallJSObjectListener) {
            jsListener = context
        }
        // The parent fragment is checked after the activity, so when both implement an interface
        // the parent fragment wins.
        if (parentFragment is OnTermsEventListener) {
            termsListener = parentFragment as OnTermsEventListener
        }
        if (parentFragment is CallJSObjectListener) {
            jsListener = parentFragment as CallJSObjectListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the no-frame style and theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.UserJourneyCancelDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false)

        // 攔截返回鍵
        dialog?.let { d ->
            if (d is ComponentDialog) {
                // An enabled callback that does nothing consumes every back press while the
                // fragment is alive, so back never reaches the dialog's default cancel.
                d.onBackPressedDispatcher.addCallback(this, true) {
                    // 不做任何事，返回鍵無作用
                }
            }
        }
        // With back swallowed and outside taps ignored, the page's agree or close calls and the
        // unavailable path are what dismiss the dialog.
        isCancelable = false // 禁止點外面關閉

        // 讀取參數
        val info = when {
            // 1. Android 13 (TIRAMISU) 以上，使用新版 API
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // The typed getParcelable overload exists only from API 33. Older releases use the
                // untyped call with a safe cast, so a value of the wrong type becomes null instead
                // of throwing.
                arguments?.getParcelable(ARG_TERMS_INFO, TermsAgreementInfo::class.java)
            }

            // 2. 舊版 Android，使用舊版 API
            else -> {
                @Suppress("DEPRECATION") // 加上此註解忽略警告
                arguments?.getParcelable<Parcelable>(ARG_TERMS_INFO) as? TermsAgreementInfo
            }
        }
        termsInfo = info
        // A null info or null termsHtml falls back to "", which setupWebView treats as
        // unavailable.
        termsHtml = info?.termsHtml ?: ""

        // This must run after termsHtml is set, because setupWebView decides what to load from it.
        setupWebView()

        return binding.root
    }

    // --- Setup ---

    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.useWideViewPort = true
            // Remote WebView debugging is turned on only when the app is built with the debuggable
            // flag.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

            // 註冊 JS 橋
            addJavascriptInterface(TermsJsInterface(), "qmonster")

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // This callback fires for any failed request, subresources included, so only
                    // a main-frame failure reports the terms as unavailable.
                    super.onReceivedError(view, request, error)
                    if (request?.isForMainFrame == true) {
                        termsListener?.onTermsUnavailable()
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                // Returning true marks every console message as handled, so WebView does not log
                // the page's console output itself.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return true
                }
            }
        }

        // 載入內容
        if (CommonUtils.isValidString(termsHtml) && termsHtml.isNotEmpty()) {
            // The base URL from AppPrefs gives the inline HTML an origin, so relative links and
            // scripts resolve against it.
            binding.webView.loadDataWithBaseURL(
                AppPrefs.getBaseUrl(binding.webView.context),
                termsHtml,
                "text/html",
                "UTF-8",
                null
            )
        } else {
            // 內容無效：通知後關閉
            termsListener?.onTermsUnavailable()
            // The listener is notified while the fragment is still attached, and the dialog closes
            // after that.
            dismiss()
        }
    }

    // --- JS Bridge ---

    inner class TermsJsInterface {

        /**
         * JS 呼叫此方法同意條款
         * Handler: agreeToTermsHandler
         */
        @JavascriptInterface
        fun agreeToTermsHandler(msg: String) {
            // JavascriptInterface methods run on a WebView background thread, so the listener call
            // and dismiss are posted to the UI thread. msg is not read.
            binding.webView.post {
                termsListener?.onAgree(termsInfo)
                dismiss()
            }
        }

        /**
         * JS 呼叫此方法關閉視窗
         * Handler: closeHandler
         */
        @JavascriptInterface
        fun closeHandler(msg: String) {
            // Takes the same main-thread hop as the agree handler, but reports onClose instead of
            // onAgree before dismissing.
            binding.webView.post {
                termsListener?.onClose()
                dismiss()
            }
        }

        /**
         * 通用解析器 (Universal)
         * 回傳 requestID 與原始資料，解析失敗時回傳空字串
         */
        @JavascriptInterface
        fun universal(jsonString: String): String {
            // Example: input {"requestID":"7"} with raw data {"a":1} returns
            // {"requestID":"7","jsonRawData":{"a":1}}. A missing requestID becomes "". Non-object
            // input, a JSON null read through asString, or raw data that is not an object throws,
            // and the catch returns "".
            return try {
                // 解析來自 JS 的請求
                val requestJson = JsonParser.parseString(jsonString).asJsonObject
                val host = requestJson["host"]?.asString ?: ""
                val requestId = requestJson["requestID"]?.asString ?: ""
                val requestURL = requestJson["requestURL"]?.asString ?: ""
                val requestBody = requestJson["requestBody"]?.asJsonObject ?: JsonObject()

                // 準備回應資料，僅回傳 requestID 與原始資料
                val mappingRawData = jsListener?.getRawJsonData().toString()
                val parsedData = JsonParser.parseString(mappingRawData).asJsonObject

                val response = JsonObject().apply {
                    addProperty("requestID", requestId)
                    add("jsonRawData", parsedData)
                }
                response.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }

    companion object {
        private const val ARG_TERMS_INFO = "ARG_TERMS_INFO"

        /**
         * Stores info, even a null one, under ARG_TERMS_INFO for onCreateView to read back. A null
         * info leads to the unavailable path and dismissal.
         */
        @JvmStatic
        fun newInstance(info: TermsAgreementInfo?): TermsAgreeDialog {
            return TermsAgreeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TERMS_INFO, info)
                }
            }
        }
    }
}
