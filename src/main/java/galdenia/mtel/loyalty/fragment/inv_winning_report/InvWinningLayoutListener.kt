/*
 * Measures, on the first layout pass only, how far the lottie_rotary view sits below the root view
 * on screen. It stores the difference from lineMarker's top as the fragment's markerOffset.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils

class InvWinningLayoutListener(
    val fragment: InvWinningReportPassThroughFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Only the first layout pass is measured.
        fragment.contentView?.viewTreeObserver?.let {
            it.removeOnGlobalLayoutListener(this)
        }
        val center = IntArray(2)
        // If contentView or lottie_rotary is missing, center stays at zero and the offset is
        // computed from that.
        fragment.contentView?.findViewById<View>(R.id.lottie_rotary)?.getLocationOnScreen(center)
        val conLo = IntArray(2)
        (fragment.binding!!.rootView as ViewGroup).getLocationOnScreen(conLo)

        val statusBarHeight = CommonUtils.getStatusBarHeight(fragment.requireContext())
        // Example: rotary at y=600, root at y=100 and status bar 60 give 560; with lineMarker.top
        // 500, markerOffset is 60.
        val lineMarkerDistance = center[1] - conLo[1] + statusBarHeight
        fragment.markerOffset = lineMarkerDistance - fragment.binding!!.lineMarker.top
    }
}
