/*
 * Watches layout passes of the web container and forwards each new positive height to
 * CommonWebFragment. lastHeight is shared state that suppresses repeats. When the fragment has a
 * view and a binding, a WebViewHeightUpdater is posted on the web view; with no view, the height
 * is stored in pendingHeight instead.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.view.ViewTreeObserver
import app.databinding.CommonWebBinding
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.fragment.webview.views.WebViewHeightUpdater
import kotlin.jvm.internal.Ref

internal class WebViewHeightListener(
    private val binding: CommonWebBinding,
    private val lastHeight: Ref.IntRef,
    private val fragment: CommonWebFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val container = binding.webContainer
        val currentHeight = container.height

        // Example: heights 0, 800, 800 and 900 forward only 800 and then 900.
        if (currentHeight <= 0 || currentHeight == lastHeight.element) return
        // The height is recorded before delivery, so if the binding is null it is neither posted
        // nor kept as pending, and the same height will not be retried.
        lastHeight.element = currentHeight

        val f = fragment
        if (f.view != null) {
            val binding = f.binding ?: return
            val webView = binding.webView
            // Posting defers the update until after the current layout pass.
            webView.post(WebViewHeightUpdater(f, webView, currentHeight))
            return
        }

        f.pendingHeight = currentHeight
    }
}
