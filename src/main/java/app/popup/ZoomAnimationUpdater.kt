/*
 * Steps a zoom animation frame by frame. All nine matrix values move linearly from start to end by
 * the animated fraction; for example, 1 to 3 at fraction 0.25 gives 1.5. The result becomes the
 * view's image matrix and the overlay is redrawn. Both arrays need at least nine entries.
 */
package app.popup

import android.animation.ValueAnimator
import galdenia.mtel.loyalty.widgets.LongKvZoomableImageView

class ZoomAnimationUpdater(
    private val startValues: FloatArray,
    private val endValues: FloatArray,
    private val view: LongKvZoomableImageView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.apply {
            imageMatrix = matrix.apply {
                val progress = animation.animatedFraction
                val values = FloatArray(9) { index ->
                    val startValue = startValues[index]
                    (endValues[index] - startValue) * progress + startValue
                }
                setValues(values)
            }
            overlayView?.invalidate()
        }
    }
}
