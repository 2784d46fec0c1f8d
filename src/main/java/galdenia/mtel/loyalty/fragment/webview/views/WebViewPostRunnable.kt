/*
 * Posts a WebViewHeightAnimRunnable to the debug fragment's WebView, so the height animation runs
 * on a later pass of the UI thread.
 */
package galdenia.mtel.loyalty.fragment.webview.views

class WebViewPostRunnable(private val fragment: WebViewDebugTestFragment): Runnable{
    override fun run() {
        fragment.binding.webView.run{
            post(WebViewHeightAnimRunnable(this))
        }
    }
}
