package overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Draws a corner mark on each of the four corner points of a detected barcode over the camera
 * preview. The points come in frame coordinates (pairs of row, column at indices 2 to 9) and are
 * scaled to the view.
 */
class ScanOverlayView(context: Context) : View(context) {
    var viewWidth = 0
    var viewHeight = 0
    var frameWidth = 0
    var frameHeight = 0
    var hasResult = false
    var hideRunnable: Runnable? = null
    var cornerDrawable: Drawable? = null
    private var metaData: IntArray? = null
    private var scanning = false

    /** While a scanned invoice is being sent, no corner marks are drawn. */
    fun setScanStatus(scanning: Boolean) {
        this.scanning = scanning
        invalidate()
    }

    fun setMetaData(metaData: IntArray) {
        this.metaData = metaData
        hasResult = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = metaData ?: return
        val corner = cornerDrawable ?: return
        if (scanning || !hasResult || frameWidth <= 0 || frameHeight <= 0) return
        val scaleX = width.toFloat() / frameWidth
        val scaleY = height.toFloat() / frameHeight
        val half = corner.intrinsicWidth.coerceAtLeast(2) / 2
        var i = 2
        while (i + 1 < points.size && i <= 8) {
            val x = (points[i + 1] * scaleX).toInt()
            val y = (points[i] * scaleY).toInt()
            corner.setBounds(x - half, y - half, x + half, y + half)
            corner.draw(canvas)
            i += 2
        }
    }
}
