/*
 * Animates a ZoomableImageView on each animator frame by interpolating all nine matrix values
 * between two snapshots.
 */
package app.popup

import android.animation.ValueAnimator
import galdenia.mtel.loyalty.widgets.ZoomableImageView

class MatrixAnimatorUpdateListener(
    private val startValues: FloatArray,
    private val endValues: FloatArray,
    private val zoomView: ZoomableImageView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val matrix = zoomView.drawMatrix
        val fraction = animation.animatedFraction
        // Both arrays need at least nine entries. At fraction 0.25, a scale that goes from 1 to 3
        // comes out as 1.5.
        val newValues = FloatArray(9) {
            (endValues[it] - startValues[it]) * fraction + startValues[it]
        }
        matrix.setValues(newValues)
        zoomView.imageMatrix = matrix // Update the imageMatrix with the new values
    }
}
