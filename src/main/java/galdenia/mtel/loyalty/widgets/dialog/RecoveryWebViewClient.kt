/*
 * Injects scripts into each finished page of a WebView that shows terms. It first installs a
 * window.onerror hook that recovers when qmAgreeToTermsHandler is missing. It then runs the app's
 * extension script and hands that script's result to a ResultCallbackReceiver built on the
 * TermsAgreeDialog. The two error callbacks only defer to the base class and read the error
 * details inside try blocks.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import galdenia.mtel.loyalty.fragment.tab_bar.explore.getAppWebViewExtScript as buildScriptInjection
import java.util.Objects

/**
 * Scripts run on the webView field, not on the view passed to each callback.
 */
class RecoveryWebViewClient(
    val webView: WebView,
    val errorCallback: TermsAgreeDialog
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // 頁面的 qmAgreeToTermsHandler 未載入時，補上該方法並直接呼叫 Android 介面
        val safetyJs = "javascript:(function() {\n" +
            "    // 保存原本的 onerror (如果有)\n" +
            "    var oldOnError = window.onerror;\n" +
            "\n" +
            "    window.onerror = function(message, source, lineno, colno, error) {\n" +
            "        console.log(message);\n" +
            "\n" +
            "        // 檢查是否為我們關心的那個 TypeError\n" +
            "        // 關鍵字：qmAgreeToTermsHandler 且 (is not a function 或 is not defined)\n" +
            "        if (message && message.indexOf('qmAgreeToTermsHandler') !== -1 && \n" +
            "           (message.indexOf('not a function') !== -1 || message.indexOf('not defined') !== -1)) {\n" +
            "            \n" +
            "            console.log('Auto-recovering');\n" +
            "\n" +
            "            // 步驟 A: 補上這個方法，防止使用者「下次」點擊時又報錯\n" +
            "            window.qmAgreeToTermsHandler = function() {\n" +
            "                if (window.qmonster) {\n" +
            "                    window.qmonster.agreeToTermsHandler('JS載入失敗，此為前端補送Handler');\n" +
            "                }\n" +
            "            };\n" +
            "\n" +
            "            // 步驟 B: 【關鍵】因為這次點擊已經失敗了，我們手動觸發一次 Android 介面\n" +
            "            // 讓使用者覺得按鈕是有效的\n" +
            "            if (window.qmonster) {\n" +
            "                window.qmonster.agreeToTermsHandler('JS載入失敗，此為前端補送Handler');\n" +
            "            }\n" +
            "\n" +
            "            // 回傳 true 代表「錯誤已處理」，不在 Console 顯示紅字 (選用)\n" +
            "            return true;\n" +
            "        }\n" +
            "\n" +
            "        // 如果不是我們關心的錯誤，就交給原本的處理器\n" +
            "        if (oldOnError) {\n" +
            "            return oldOnError(message, source, lineno, colno, error);\n" +
            "        }\n" +
            "        return false;\n" +
            "    };\n" +
            "})();"
        // Only errors raised after this script has run are caught by the hook.
        webView.evaluateJavascript(safetyJs, JsResultCallback())
        val scriptInjection = buildScriptInjection(webView.getContext())
        webView.evaluateJavascript(scriptInjection, ResultCallbackReceiver(errorCallback))
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // WebResourceError.getDescription exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Objects.toString(error?.description)
            } catch (e: Exception) {
                val str = e.toString()
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // onReceivedHttpError is called for responses with error status codes. The try block keeps
        // any failure in reading the status and reason from escaping the callback.
        try {
            errorResponse?.statusCode
            errorResponse?.reasonPhrase
        } catch (e: Exception) {
            val s = e.toString()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
