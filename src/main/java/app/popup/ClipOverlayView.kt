/*
 * Redraws the zoom view's drawable on this view through the zoom view's image matrix, shifted by
 * its location. When the zoom view has a paint, a rounded square is centred on the drawable, as
 * wide as its longer side. That square is filled with the paint and then clips the drawable. The
 * path, rect and value array are reused on every draw.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import galdenia.mtel.loyalty.widgets.LongKvZoomableImageView
import kotlin.math.max

class ClipOverlayView(
    private val zoomView: LongKvZoomableImageView,
    context: Context
) : View(context) {

    private val matrixValues = FloatArray(9)
    private val bounds = RectF()
    private val clipPath = Path()

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val drawable = zoomView.drawable ?: return

        // The matrix is copied so postTranslate never alters the zoom view's own image matrix.
        val drawMatrix = Matrix(zoomView.imageMatrix).apply {
            zoomView.location
                .toList()
                .map { it.toFloat() }
                .also { (dx, dy) ->
                    postTranslate(dx, dy)
                }
        }

        val saveCount = canvas.save()
        canvas.concat(drawMatrix)
        try {
            zoomView.paint?.let { before ->
                val size = max(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                ).toFloat()

                // A 200x100 drawable gives size 200, dx 0 and dy -50, so the square spans y -50 to
                // 150.
                val dx = -(size - drawable.intrinsicWidth) / 2f
                val dy = -(size - drawable.intrinsicHeight) / 2f

                drawMatrix.getValues(matrixValues)
                // The path is in drawable units under the concatenated matrix, so dividing by its
                // x scale keeps the on-screen corner at cornerRadius: 24 at scale 2 becomes 12. A
                // zero scale gives 0 instead of a division by zero.
                val radiusScale = if (matrixValues[Matrix.MSCALE_X] == 0f)
                    0f
                else
                    zoomView.cornerRadius / matrixValues[Matrix.MSCALE_X]

                bounds.set(dx, dy, dx + size, dy + size)
                clipPath.reset()
                clipPath.addRoundRect(
                    bounds,
                    radiusScale,
                    radiusScale,
                    Path.Direction.CW
                )

                canvas.drawPath(clipPath, before)
                canvas.clipPath(clipPath)
            }

            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
