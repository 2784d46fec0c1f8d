/*
 * Reports each stage of a page load in WebViewDebugTestFragment through showMessage. There is one
 * message when loading starts, one on finish, and separate messages for general, HTTP and SSL
 * errors. Unlike CommonWebViewClient, it injects the extension script when a page starts rather
 * than when it finishes. It leaves the loader alone and does not override URL handling, so the
 * WebView loads every link itself.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import galdenia.mtel.loyalty.fragment.tab_bar.explore.getAppWebViewExtScript as buildScriptInjection
import java.util.Objects

class DebugWebViewClient(
    private val fragment: WebViewDebugTestFragment,
    private val webView: WebView
): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.run {
            showMessage("網頁讀取成功")
            tag
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.showMessage("網頁讀取中")
        // The script runs on the WebView given to the constructor, not the view argument, so this
        // client should only be set on that same WebView.
        webView.evaluateJavascript(buildScriptInjection(fragment.context), null)

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        fragment.showMessage("網頁讀取失敗 onReceivedError")
        // Reading the error description needs API 23 (M), so older devices only get the message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fragment.tag
                Objects.toString(error?.description)
            } catch (ignore: Exception) {
                fragment.tag
                ignore.toString()
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        fragment.showMessage("網頁讀取失敗 onReceivedHttpError")
        try {
            fragment.tag
            errorResponse?.statusCode
            errorResponse?.reasonPhrase
        } catch (ignore: java.lang.Exception) {
            fragment.tag
            ignore.toString()
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default implementation cancels the load, so after this message the page does not
        // continue.
        super.onReceivedSslError(view, handler, error)
        fragment.showMessage("網頁讀取失敗 onReceivedSslError")
        fragment.tag
    }
}
