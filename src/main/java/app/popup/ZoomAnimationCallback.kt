/*
 * Removes the zoom view's overlay when the animation ends or is cancelled. Cancelling also
 * triggers the end callback, so removeOverlay then runs twice.
 */
package app.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import galdenia.mtel.loyalty.widgets.LongKvZoomableImageView

class ZoomAnimationCallback(
    private val view: LongKvZoomableImageView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.removeOverlay()
    }

    override fun onAnimationCancel(animation: Animator) {
        view.removeOverlay()
    }
}
