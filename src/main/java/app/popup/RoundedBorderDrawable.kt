/*
 * Draws a pill-shaped fill whose corner radius is half its height. A blurred glow and a thin
 * blurred highlight run around its right end, along its bottom and around its left end, and both
 * are clipped to the pill. The paths are reset and rebuilt from the current bounds on every draw.
 */
package app.popup

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedBorderDrawable(density: Float) : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EB5757")
        style = Paint.Style.FILL
    }

    private val unitDp = 1 * density
    /**
     * Values are dp converted to pixels. At density 2, the glow is 16px wide with a 24px blur, and
     * the highlight is 4px wide with an 8px blur.
     */
    private val strokeWidth = 4 * density

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FFE675")
        style = Paint.Style.STROKE
        strokeWidth = 2 * this@RoundedBorderDrawable.strokeWidth
        maskFilter = BlurMaskFilter(12 * density, BlurMaskFilter.Blur.NORMAL)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 2 * unitDp
        maskFilter = BlurMaskFilter(
            this@RoundedBorderDrawable.strokeWidth,
            BlurMaskFilter.Blur.NORMAL
        )
    }

    private val roundRectPath = Path()
    private val arcPath = Path()

    override fun draw(canvas: Canvas) {
        val rectF = bounds
        if (rectF.isEmpty) return
        val width = rectF.width().toFloat()
        val height = rectF.height().toFloat()
        val strokeRegion = height / 2

        roundRectPath.reset()
        // The path starts at (0,0) and uses only the size of the bounds. A radius of height/2
        // turns the short sides into semicircles.
        roundRectPath.addRoundRect(RectF(0f, 0f, width, height), strokeRegion, strokeRegion, Path.Direction.CW)

        arcPath.reset()
        // Android angles run clockwise from the right. Sweeping 180° from 300° goes from the upper
        // right of the right end, down and round to its lower left. The left arc does the same
        // from 60° to 240°, so the top edge gets no stroke.
        arcPath.arcTo(RectF(width - height, 0f, width, height), 300f, 180f, false)
        arcPath.lineTo(strokeRegion, height)
        arcPath.arcTo(RectF(0f, 0f, height, height), 60f, 180f, false)

        canvas.drawPath(roundRectPath, fillPaint)

        canvas.save()
        // The strokes are centered on the path and blurred, so this clip keeps only the part that
        // falls inside the pill.
        canvas.clipPath(roundRectPath)
        canvas.drawPath(arcPath, glowPaint)
        canvas.drawPath(arcPath, strokePaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // This replaces the alpha in each paint's color, including the translucency that the glow
        // and highlight colors start with.
        fillPaint.alpha = alpha
        glowPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        glowPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
