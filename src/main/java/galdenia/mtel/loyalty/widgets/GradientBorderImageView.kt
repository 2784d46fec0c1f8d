/*
 * Draws an image clipped to a rounded rectangle and strokes a linear-gradient border over it,
 * choosing one of two colour pairs by the view's selected state. Attributes supply the corner
 * radius, border width, gradient angle and the two colour pairs. updateGradient turns these, plus
 * the current size, into shaders and a clip path, and onDraw only reuses them. updateGradient runs
 * on every size change and from each setter, so the shaders follow the latest width, height, angle
 * and colours.
 */
package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import galdenia.mtel.loyalty.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class GradientBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Defaults are 12 dp and 3 dp converted to pixels; values from XML replace them in init.
     */
    private var cornerRadius = 12f * resources.displayMetrics.density
    private var borderWidth = 3f * resources.displayMetrics.density
    private var gradientAngle = 45f

    /**
     * Both states share one stroke paint; onDraw swaps its shader on every draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private var selectedGradient: LinearGradient? = null
    private var unselectedGradient: LinearGradient? = null
    /**
     * A null pair means no border is drawn in that state.
     */
    private var selectedColors: Pair<Int, Int>? = null
    private var unselectedColors: Pair<Int, Int>? = null
    private val clipPath = Path()
    private val bounds = RectF()
    private val strokeBounds = RectF()

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.GradientBorderImageView,
            defStyleAttr,
            0
        )

        cornerRadius = ta.getDimension(
            4,
            cornerRadius
        )

        borderWidth = ta.getDimension(
            0,
            borderWidth
        )

        gradientAngle = ta.getFloat(
            1,
            gradientAngle
        )

        // Selected gradient
        val hasSelectedStart =
            ta.hasValue(3)
        val hasSelectedEnd =
            ta.hasValue(2)
        if (hasSelectedStart || hasSelectedEnd) {
            val start = ta.getColor(
                3,
                Color.TRANSPARENT
            )
            val end = ta.getColor(
                2,
                Color.TRANSPARENT
            )

            // When only one colour of a pair is set, both ends take it and the border is solid, so
            // an unset colour never falls back to TRANSPARENT. The unselected pair below is
            // resolved the same way.
            val safeStart = if (hasSelectedStart) start else end
            val safeEnd = if (hasSelectedEnd) end else start
            selectedColors = Pair(safeStart, safeEnd)
        }

        // Unselected gradient
        val hasUnselectedStart =
            ta.hasValue(6)
        val hasUnselectedEnd =
            ta.hasValue(5)
        if (hasUnselectedStart || hasUnselectedEnd) {
            val start = ta.getColor(
                6,
                Color.TRANSPARENT
            )
            val end = ta.getColor(
                5,
                Color.TRANSPARENT
            )

            val safeStart = if (hasUnselectedStart) start else end
            val safeEnd = if (hasUnselectedEnd) end else start
            unselectedColors = Pair(safeStart, safeEnd)
        }

        ta.recycle()
        paint.strokeWidth = borderWidth
    }

    fun updateGradient(width: Int, height: Int) {
        val w = width.toFloat()
        val h = height.toFloat()
        bounds.set(0f, 0f, w, h)
        val half = borderWidth / 2f
        // The rectangle is inset by half the stroke because a stroke is centred on its path;
        // without the inset, the outer half would be cut off at the view edges.
        strokeBounds.set(half, half, w - half, h - half)

        val radians = Math.toRadians(gradientAngle.toDouble())
        val cos = cos(radians).toFloat()
        val sin = sin(radians).toFloat()
        // This is half the length of the view's projection onto the gradient direction, so the
        // gradient ends where the outermost corners project. At 45° on a 200×100 view, cos = sin ≈
        // 0.707 and halfDiagonal ≈ 106.1, so dx = dy ≈ 75, giving a start of (25, −25) and an end
        // of (175, 125). At 0° it is w/2, and the gradient runs from the left edge to the right
        // edge.
        val halfDiagonal =
            (abs(cos) * w + abs(sin) * h) / 2f

        val cx = w / 2f
        val cy = h / 2f
        val dx = cos * halfDiagonal
        val dy = sin * halfDiagonal
        val startX = cx - dx
        val startY = cy - dy
        val endX = cx + dx
        val endY = cy + dy

        // The shaders are rebuilt because a LinearGradient's coordinates and colours are fixed
        // when it is constructed.
        selectedGradient = selectedColors?.let { (start, end) ->
            LinearGradient(
                startX, startY, endX, endY,
                start, end, Shader.TileMode.CLAMP
            )
        }

        unselectedGradient = unselectedColors?.let { (start, end) ->
            LinearGradient(
                startX, startY, endX, endY,
                start, end, Shader.TileMode.CLAMP
            )
        }

        clipPath.reset()
        // The clip covers the full view rather than the inset stroke bounds, so the image reaches
        // the outer rounded edge under the border.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Only the image is clipped; restoring before the border is drawn keeps the stroke outside
        // the clip.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)

        val activeGradient =
            if (isSelected) selectedGradient else unselectedGradient

        activeGradient?.let { gradient ->
            paint.shader = gradient
            val half = borderWidth / 2f
            // Subtracting half the stroke puts the stroke's outer edge on the clip radius. With 12
            // dp corners and a 3 dp border, the path radius is 10.5 dp and the outer edge lands at
            // 12 dp.
            val rx = cornerRadius - half
            canvas.drawRoundRect(
                strokeBounds,
                rx,
                rx,
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient(w, h)
    }

    /**
     * Each setter rebuilds from the current width and height. Before the first layout these are
     * zero, and onSizeChanged rebuilds everything once the real size is known.
     */
    fun setGradientAngle(angleDegrees: Float) {
        gradientAngle = angleDegrees
        updateGradient(width, height)
        invalidate()
    }

    fun setGradientColors(colors: Pair<Int, Int>?) {
        selectedColors = colors
        updateGradient(width, height)
        invalidate()
    }

    fun setUnselectedGradientColors(colors: Pair<Int, Int>?) {
        unselectedColors = colors
        updateGradient(width, height)
        invalidate()
    }
}
