/*
 * Deferred step chosen by type. Type 0 shows a lottie view and slides it by the converted -100 dp
 * minus the navigation bar height over one second. Any other type turns off an invoice banner
 * adapter's placeholder and refreshes its banner.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigationBarHeight
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import adapters.InvoiceBannerAdapter

class ViewAnimationRunnable(
    val target: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val lottieView = target as CustomLottieAnimationView
                // A null context ends the run before the view is made visible or moved.
                val ctx = lottieView.context ?: return
                lottieView.visibility = View.VISIBLE
                // If dpToPx gives -300 and the navigation bar is 144, the view moves by -444,
                // which is upward.
                val moveDistance = (-100).dpToPx() - ctx.navigationBarHeight().toFloat()
                lottieView.animate().translationYBy(moveDistance).setDuration(1000).start()
            }
            else -> {
                val adapter = target as InvoiceBannerAdapter
                adapter.showPlaceholder = false
                adapter.refreshBanner()
            }
        }
    }
}
