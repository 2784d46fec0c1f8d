/*
 * Draws one dashed line through the view's center. The line is horizontal when the width is at
 * least the height and vertical otherwise. Its color and thickness come from attributes, with dash
 * lengths scaled by screen density.
 */
package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R

/**
 * A simple view that draws a centered dashed line, automatically adapting to orientation.
 */
class DashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val linePaint: Paint

    init {
        val density = resources.displayMetrics.density

        val ta = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView)
        val defaultColor = ContextCompat.getColor(context, R.color.lightGray)
        // Attribute index 0 is the color, defaulting to lightGray. Index 1 is the stroke width,
        // defaulting to 2 dp in pixels.
        val color = ta.getColor(0, defaultColor)
        val strokeWidth = ta.getDimension(1, 2f * density)
        ta.recycle()

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.color = color
            // Dashes and gaps are each 4 dp, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(4f * density, 4f * density), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height

        // Square views count as horizontal. For example, a 100×100 view gets a horizontal line at
        // y = 50.
        if (w >= h) {
            // Horizontal in the middle
            val y = h / 2f
            canvas.drawLine(0f, y, w.toFloat(), y, linePaint)
        } else {
            // Vertical in the middle
            val x = w / 2f
            canvas.drawLine(x, 0f, x, h.toFloat(), linePaint)
        }
    }
}
