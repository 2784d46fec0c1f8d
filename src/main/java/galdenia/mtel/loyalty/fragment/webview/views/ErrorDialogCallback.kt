/*
 * Runnable that sets the fragment's resizable view height to the layout height times zoomScale,
 * truncated by toInt (1000 × 0.75 gives 750), keeping the layout's other constraints.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ErrorDialogCallback(
    val layout: ConstraintLayout,
    val fragment: WebViewDebugTestFragment
) : Runnable {
    override fun run() {
        ConstraintSet().run {
            clone(layout)
            constrainHeight(fragment.binding.resizableView.id,
                (layout.height.toFloat() * fragment.zoomScale).toInt())
            applyTo(layout)
        }
    }
}
