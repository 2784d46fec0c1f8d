/*
 * Draws a progress ring. onDraw first strokes a full-circle track, then a round-capped arc whose
 * sweep maps progress from 0 to 100 onto 0 to 360 degrees. Setting progress only stores the value
 * and invalidates, so the next draw shows it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The season ranking's behaviour ring: a grey track with an arc of [progress] percent (0 to 100)
 * drawn clockwise from the top.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Both paints use this width: 6 dp in pixels, e.g. 12 px at density 2.
     */
    private val strokeWidthPx = 6f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#FFE0E0E0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFF8A00")
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view; with a 12 px stroke the oval runs from 6 to width minus 6.
        val inset = strokeWidthPx / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // For example, progress 25 sweeps 360 * 25 / 100 = 90 degrees, from the top (-90) to 0.
        // Values outside 0 to 100 are clamped, so 150 draws a full ring.
        canvas.drawArc(bounds, -90f, 360f * progress.coerceIn(0f, 100f) / 100f, false, progressPaint)
    }
}
