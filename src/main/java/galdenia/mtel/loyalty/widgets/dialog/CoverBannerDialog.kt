/*
 * Shows a full-screen dialog that plays a list of HTML cover banners one at a time in a WebView,
 * tracked by bannerIndex, and that the user cannot cancel. Page script calls back through
 * JsBridge. Its close, agree and transfer handlers log events, may call the not-show-again API,
 * and move to the next banner through advanceBanner. The error callbacks in
 * CoverBannerWebViewClient also call advanceBanner. banners and homeHost must be set before
 * show(), which does nothing for a null or empty list. Running past the last banner, or a failed
 * universal call, resets the index to 0, clears banners and dismisses a dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.graphics.Color
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.BannerViewHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.ActivityDestinationTask
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.WebUrlProvider
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

class CoverBannerDialog(context: FragmentActivity, val mainViewModel: MainViewModel) : BaseDialog(context, true) {
    val binding: BannerViewHolder
    var homeHost: WebUrlProvider? = null
    /**
     * Banners play in list order. The list is null after a reset, which also makes show() do
     * nothing.
     */
    var banners: List<BannerInfo>? = null
    /**
     * Position in banners of the banner on screen. advanceBanner moves it forward and resets it to
     * INITIAL_INDEX after the last banner.
     */
    var bannerIndex = 0
    /**
     * Set from page script and cleared by handleNoShowClick, so one tick applies to at most one
     * close or transfer.
     */
    var noShowNextTime = false

    override fun show() {
        if (banners.isNullOrEmpty()) return
        super.show()
    }

    /**
     * Registered on the web view as the JavaScript object "qmonster". WebView calls these methods
     * on a background thread rather than the main thread, which is why showBanner posts to the
     * main looper.
     */
    inner class JsBridge {
        /**
         * Remembers whether the user ticked "don't show next time"
         */
        @JavascriptInterface
        fun notShowNextTimeHandler(msg: String) {
            // Only the exact text "true" sets the flag. Any other message, including "TRUE",
            // clears it.
            noShowNextTime = (msg == "true")
        }

        /**
         * Close Button
         */
        @JavascriptInterface
        fun closeHandler(msg: String) {
            // Order matters here: the no-show call and the event log both read bannerIndex, so
            // they run before advanceBanner moves it.
            handleNoShowClick()
            trackEvent("clickCoverBannerCloseBtn")
            advanceBanner()
        }

        /**
         * OK on Terms
         */
        @JavascriptInterface
        fun agreeToTermsHandler(msg: String) {
            // Terms are agreed only while bannerIndex points at a real banner, and nothing is sent
            // without a host. The dialog advances either way.
            if (hasCurrentBanner()) {
                homeHost?.let { host: WebUrlProvider ->
                    val adsId = banners?.get(bannerIndex)?.adsId ?: 0
                    val fragment = host.fragment
                    fragment.homeViewModel.agreeTerms(fragment.requireContext(), adsId)
                }
            }
            advanceBanner()
        }

        /**
         * 跳轉廣告
         */
        @JavascriptInterface
        fun transfer(msg: String) {
            // Unlike close, transfer does not advance, so the current banner stays on screen while
            // the destination opens.
            handleNoShowClick()
            trackEvent("clickCoverBanner")
            if (hasCurrentBanner()) {
                homeHost?.let { host: WebUrlProvider ->
                    val bannerId = banners?.get(bannerIndex)?.adsId ?: 0
                    val bannerStyle = banners?.get(bannerIndex)?.adsStyleType ?: ""
                    val bannerHost = host.fragment
                    try {
                        //open destination
                        val activity = bannerHost.activity
                        // The page's msg is passed unchanged to ActivityDestinationTask, which
                        // runs on the host fragment's activity UI thread. If the fragment has no
                        // activity, nothing opens.
                        activity?.runOnUiThread(
                            ActivityDestinationTask(
                                bannerId,
                                bannerHost,
                                msg,
                                bannerStyle
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * 要求Memberid
         * getMemberId
         */
        @JavascriptInterface
        fun getMemberID(): String {
            // Returns the host's url, or empty text when there is no host or the url is null. The
            // one-argument overload below behaves the same way.
            val host = homeHost ?: return ""
            val mid = host.url
            return mid ?: ""
        }

        /**
         * 取得faq host
         */
        @JavascriptInterface
        fun getFaqDomain(msg: String): String {
            val info = JsonObject()
            // Answers with a JSON object holding a single faqUrl property read from AppPrefs. msg
            // is ignored.
            info.addProperty("faqUrl", AppPrefs.getFaqDomain(context))
            return info.toString()
        }

        @JavascriptInterface
        fun universal(jsonString: String): String {
            try {
                // Expects a JSON object with host, requestID, requestURL and requestBody. Missing
                // keys become empty text or an empty object, but input that is not an object
                // throws and lands in the catch.
                val json = JsonParser.parseString(jsonString).asJsonObject
                val host = json.get("host")?.asString ?: ""
                val requestID = json.get("requestID")?.asString ?: ""
                val requestUrl = json.get("requestURL")?.asString ?: ""
                val requestBody = json.get("requestBody")?.asJsonObject ?: JsonObject()
                val resp = homeHost?.let { provider ->
                    val webViewModel = provider.fragment.webViewModelLazy.value
                    webViewModel.callUniversalApi(host, requestID, requestUrl, requestBody)
                }
                // With no homeHost, resp is null and the page receives the text "null".
                return resp.toString()
            } catch (e: Exception) {
                e.toString()
                // Any parse or call failure tears down the whole banner sequence and returns empty
                // text.
                bannerIndex = INITIAL_INDEX
                banners = null
                dismiss()
            }
            return ""
        }

        @JavascriptInterface
        fun getMemberID(msg: String): String {
            val host = homeHost ?: return ""
            val mid = host.url
            return mid ?: ""
        }

        @JavascriptInterface
        fun recordMemberEvent(jsonString: String) {
            homeHost?.let { host: WebUrlProvider ->
                val webViewModel = host.fragment.webViewModelLazy.value
                webViewModel.logMemberEvent(jsonString, "", "")
            }
        }

    }

    /**
     * Check the current banner, if found, exec not show again api
     */
    fun handleNoShowClick() {
        // Does nothing unless the user ticked the box and bannerIndex points at a real banner. The
        // flag is cleared in finally even when the API call throws.
        if (noShowNextTime && hasCurrentBanner()) {
            try {
                trackEvent("clickCoverBannerNoShow")
                mainViewModel.adNotShowAgain(banners?.get(bannerIndex)?.adsId ?: 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                noShowNextTime = false
            }
        }
    }

    /**
     * Example: with 3 banners, indexes 0 to 2 are current. Index 3, an empty list or null banners
     * all give false.
     */
    fun hasCurrentBanner(): Boolean =
        !banners.isNullOrEmpty() && bannerIndex in banners!!.indices

    fun trackEvent(event: String) {
        if (hasCurrentBanner()) {
            banners?.get(bannerIndex)?.let {
                val aid = it.adsId
                val fromType = it.adsStyleType
                val position = it.adsStyleId
                // Logs adsStyleId as the position and adsStyleType as the source type. Nothing is
                // logged once the index is past the end of the list.
                mainViewModel.memberLogRepository.logBannerEvent(aid, position, event, fromType)
            }
        }
    }

    fun advanceBanner() {
        // Incremented before the bounds check. If banners is null, the index still moves and
        // nothing else happens.
        bannerIndex++
        banners?.let {
            // Example: with 3 banners, index 1 becomes 2 and the third banner shows. Index 2
            // becomes 3, fails the check, and the sequence resets.
            if (bannerIndex < it.size) {
                showBanner(it[bannerIndex])
            } else {
                bannerIndex = INITIAL_INDEX
                // Dismissal goes through the host fragment's coverBannerDialog. With no homeHost,
                // the dialog stays open after the last banner.
                homeHost?.fragment?.coverBannerDialog?.also { dialog ->
                    dialog.bannerIndex = INITIAL_INDEX
                    dialog.banners = null
                    dialog.dismiss()
                }
            }
        }
    }

    fun showBanner(info: BannerInfo) {
        val loadBanner = {
            val html = info.html
            with(binding.webView) {
                // The HTML is loaded with a null base URL and marked as UTF-8 text.
                loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
                visibility = View.VISIBLE
            }
        }
        // Runs on the main thread, posting there when called from another thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadBanner()
            return
        }
        Handler(Looper.getMainLooper()).post { loadBanner() }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        window?.apply {
            // -1 is MATCH_PARENT, so the window fills the screen. FLAG_LAYOUT_NO_LIMITS lets it
            // extend outside the screen bounds.
            setLayout(-1, -1)
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        inflateLayout(R.layout.banner_view)
        setDialogSize(-1.0, -1.0)
        // The back key and outside taps cannot cancel the dialog. The sequence ends through the
        // JsBridge handlers and the web view error callbacks.
        setCancelable(false)
        interactive = false
        // Bind the loading indicator and web view of the inflated layout
        val root = layoutView
        // The layout must be inflated first, because these views are looked up in layoutView. A
        // missing view throws with its resource name.
        val loadingIndicator = ViewBindings.findChildViewById<AVLoadingIndicatorView>(root, R.id.loading_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.loading_view))
        val webView = ViewBindings.findChildViewById<WebView>(root, R.id.webview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webview))
        binding = BannerViewHolder(root as ConstraintLayout, loadingIndicator, webView)
        with(webView.settings) {
            javaScriptEnabled = true
            // Page text is drawn at 90 percent of its normal size.
            textZoom = 90
        }
        with(webView) {
            // Remote debugging is turned on only in debuggable builds, and this setting applies to
            // every web view in the process.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            with(settings) {
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
            }
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            addJavascriptInterface(JsBridge(), "qmonster")
            // The client gets both the dialog and this web view, so its callbacks can hide the
            // view and advance or dismiss the sequence.
            webViewClient = CoverBannerWebViewClient(this@CoverBannerDialog, this)
        }

    }
}
