/*
 * Animates the WebView's height from its current value to its parent's height over 300 ms,
 * rewriting layoutParams on each frame. It checks nothing first, so the WebView must already be
 * attached to a View parent when this runs.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.animation.ValueAnimator
import android.view.View
import android.webkit.WebView

class WebViewHeightAnimRunnable(val webView: WebView): Runnable{
    override fun run() {
        webView.let{ webView ->
            ValueAnimator.ofInt(
                webView.height, (webView.parent as View).height
            ).also {
                it.duration = 300
                it.addUpdateListener { a -> webView.layoutParams = webView.layoutParams.apply { height = a.animatedValue as Int } }
            }.start()
        }
    }
}
