/*
 * Dispatches on mode. Mode 0 hides WebViewDebugTestFragment's loader. Any other mode casts target
 * to PerfController and passes its isForeground flag to changeRate on both the trace and network
 * limiters.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.view.View
import perf.PerfController

class LoaderVisibilityRunnable(private val target: Any, private val mode: Int): Runnable{
    override fun run() {
        when (mode) {
            0 -> (target as WebViewDebugTestFragment).binding.loader.run {
                visibility = View.GONE
                hide()
            }
            else -> {
                // applies the current foreground state to both rate limiters
                val controller = target as PerfController
                // This reads the rateLimiter that PerfInitRunnable assigns during initialization.
                val rateLimiter = controller.rateLimiter
                val foreground = controller.isForeground
                rateLimiter.traceLimiter.changeRate(foreground)
                rateLimiter.networkLimiter.changeRate(foreground)
            }
        }
    }
}
