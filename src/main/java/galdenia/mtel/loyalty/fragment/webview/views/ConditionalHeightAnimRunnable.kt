/*
 * Animates the WebView's height from its current value to its parent's height over 300 ms,
 * rewriting layoutParams on each frame. The animation runs only if the fragment's binding is still
 * the instance captured at construction and the WebView has a View parent; otherwise run does
 * nothing.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.animation.ValueAnimator
import android.view.View
import android.webkit.WebView
import app.databinding.WebFragmentBinding

class ConditionalHeightAnimRunnable(
    private val fragment: CommonWebFragment,
    private val expected: WebFragmentBinding,
    private val webView: WebView
): Runnable{
    override fun run() {
        // The identity check (===) skips runs queued for a binding that has since been replaced,
        // for example after the view was recreated.
        if ((fragment.binding === expected) && (webView.parent is View)) {
            webView.run {
                ValueAnimator.ofInt(
                    height, (parent as View).height
                ).also {
                    it.duration = 300
                    // Each frame sets the WebView's height to the animated value.
                    it.addUpdateListener { animator ->
                        webView.layoutParams = webView.layoutParams.apply { height = animator.animatedValue as Int }
                    }
                }.start()
            }
        }
    }
}
