/*
 * Drives CoverBannerDialog from WebView load events. A finished page reveals the banner, injects
 * the app's extension script and logs receiveCoverBanner. SSL errors, and HTTP or network errors
 * on the main frame, hide the web view and skip to the next banner through advanceBanner. A finish
 * on the bare base64 data URL instead resets and dismisses the whole sequence.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import galdenia.mtel.loyalty.fragment.tab_bar.explore.getAppWebViewExtScript as buildScriptInjection
import java.util.Objects

class CoverBannerWebViewClient(
    val dialog: CoverBannerDialog,
    val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        dialog.run {
            if (bannerIndex < 0) return // This indicate we didn't expect the index to be this
            // Only this exact URL string matches. A data URL with content after the comma goes on
            // to the normal path.
            if ("data:text/html;base64," == url) {
                bannerIndex = CoverBannerDialog.INITIAL_INDEX
                banners = null
                dismiss()
                return
            }

            webView.visibility = View.VISIBLE
            val scriptInjectCode = buildScriptInjection(webView.context)
            webView.evaluateJavascript(scriptInjectCode, null)
            // The script is injected after every finished load, so each banner page gets it before
            // the loading indicator is hidden.
            binding.loadingIndicator.visibility = View.GONE
            trackEvent("receiveCoverBanner")
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The default WebViewClient handling cancels the load, and the banner is then skipped.
        super.onReceivedSslError(view, handler, error)
        webView.visibility = View.GONE
        dialog.advanceBanner()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Errors from sub-resources are ignored. A null request still counts as the main frame,
        // because null == false is false.
        if (request?.isForMainFrame == false) return
        dialog.run {
            var status: Int
            var reason: String
            try {
                status = errorResponse?.statusCode ?: -1
                reason = errorResponse?.reasonPhrase ?: ""
            } catch (e: Exception) {
                status = -1
                reason = e.toString()
            } finally {
                // This runs even if reading the response throws, so the banner is always skipped.
                webView.visibility = View.GONE
                advanceBanner()
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == false) return
        // The handling runs only on API 23 (M) and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.run {
                var description: String
                try {
                    description = Objects.toString(error?.description)
                } catch (e: Exception) {
                    description = e.toString()
                } finally {
                    webView.visibility = View.GONE
                    advanceBanner()
                }
            }
        }
    }
}
