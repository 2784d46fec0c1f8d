/*
 * Drives CommonWebFragment's loader and page scripts through the WebView lifecycle. The loader is
 * shown when a page starts and hidden when it finishes and after each error callback. On finish,
 * two fixed carrier-link pages get their own JavaScript, and every other page gets the script
 * built by getAppWebViewExtScript. URLs with non-network schemes are handed to other apps through
 * ACTION_VIEW. Every callback goes through requireBinding, so it relies on the fragment still
 * having its binding.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import galdenia.mtel.loyalty.fragment.tab_bar.explore.getAppWebViewExtScript as buildScriptInjection
import java.util.Objects

class CommonWebViewClient(
    private val fragment: CommonWebFragment
): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only an exact string match takes this branch, so the same page with a query string or
        // fragment falls through to the extension-script branch.
        if(url == "https://api.einvoice.nat.gov.tw/PB2CAPIVAN/APIService/carrierLinkBlank"){
            // This javascript: URL appends a viewport meta tag to the page head. The tag fixes the
            // width to the device width and turns off user zoom.
            fragment.requireBinding().webView.loadUrl(
                """javascript:test=document.createElement('meta');
test.name = "viewport";
test.content = "width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no";
document.getElementsByTagName("head")[0].appendChild(test);"""
            )
        } else
        if(url == "https://api.einvoice.nat.gov.tw/PB2CAPIVAN/APIService/carrierLinkBlank!add") {
            // The "!add" variant of the page only calls window.CARRIER.reload() and gets no
            // viewport tag.
            fragment.requireBinding().webView.loadUrl("javascript:window.CARRIER.reload();")
        } else {
            // The null callback discards whatever the injected script returns.
            fragment.requireBinding().webView.evaluateJavascript(buildScriptInjection(fragment.context), null)
        }
        fragment.requireBinding().loader.hide()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.requireBinding().loader.show()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // WebResourceError.getDescription exists only from API 23 (M), hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fragment.tag
                Objects.toString(error?.description)
            } catch (ignore: Exception) {
                fragment.tag
                ignore.toString()
            }
        }
        fragment.requireBinding().loader.hide()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        try {
            fragment.tag
            errorResponse?.statusCode
            errorResponse?.reasonPhrase
        } catch (ignore: java.lang.Exception) {
            fragment.tag
            ignore.toString()
        }
        fragment.requireBinding().loader.hide()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default WebViewClient implementation cancels the load through the handler, so pages
        // with certificate errors stop here.
        super.onReceivedSslError(view, handler, error)
        fragment.tag
        fragment.requireBinding().loader.hide()
    }

    /**
     * Returning false lets the WebView load http and https URLs itself. Returning true means the
     * WebView never loads the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        fragment.tag
        // non-network schemes are handed to other apps
        return if (URLUtil.isNetworkUrl(url)) {
            false
        } else {
            try {
                // If no app handles the scheme, the exception is printed and swallowed, and true
                // is still returned so the WebView does not try to load the URL.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            true
        }
    }
}
