/*
 * Draws a swipe-revealed removal action: a filled rectangle as wide as currentRevealWidth, with an
 * icon stacked above a text label and both centered. The owner sets currentRevealWidth as a row is
 * swiped, and each real change triggers a redraw. Between revealStartWidth and revealEndWidth, a
 * fraction from 0 to 1 cross-fades collapsedIcon into expandedIcon and blends the label colour
 * from startColor to endColor. When alreadyAdded is set, the fraction is forced to 1.
 */
package galdenia.mtel.loyalty.widgets

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R

class SwipeRevealActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // --- Dimension properties ---
    private val revealStartWidth = dpToPx(112)
    /**
     * The fade spans 8dp; at density 2 that is 224 to 240 px, so a reveal width of 232 gives a
     * fraction of 0.5.
     */
    private val revealEndWidth = dpToPx(120)
    private val totalWidth = dpToPx(160)
    private val iconSize = dpToPx(40)
    private val iconPadding = dpToPx(8)

    // --- Paint & Color properties ---
    private val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The scaled size is truncated to whole pixels before it is stored.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                resources.displayMetrics
            ).toInt().toFloat()
            textAlign = Paint.Align.CENTER
        }
    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.remove)
        }
    private val argbEvaluator = ArgbEvaluator()
    private val startColor = ContextCompat.getColor(context, R.color.primaryColor)
    private val endColor = ContextCompat.getColor(context, R.color.danger)
    private val textBounds = Rect()
    private val label = context.getString(R.string.remove)

    // --- Animation state properties ---
    var currentRevealWidth = 0
        set(value) {
            // Widths outside 0..totalWidth are clamped, and an unchanged value skips invalidate.
            val clampedValue = value.coerceIn(0, totalWidth)
            if (field != clampedValue) {
                field = clampedValue
                invalidate()
            }
        }

    /**
     * When true, the view draws the fully expanded look at any nonzero width.
     */
    var alreadyAdded = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    // --- Icon properties ---
    private val collapsedIcon: Drawable? =
        context.getDrawable(R.drawable.ic_bin)
            ?.mutate()
            ?.apply {
                // mutate() keeps the alpha changes made in onDraw from reaching other users of the
                // same drawable.
                setBounds(0, 0, iconSize, iconSize)
            }

    private val expandedIcon: Drawable? =
        context.getDrawable(R.drawable.ic_remove)
            ?.mutate()
            ?.apply {
                setBounds(0, 0, iconSize, iconSize)
            }

    // --- Internal logic ---
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn while the view is fully hidden.
        if (currentRevealWidth <= 0) return
        val fraction = if (alreadyAdded) {
            1.0f
        } else {
            // The floor of 1 avoids dividing by zero if both widths round to the same pixel count.
            val range = (revealEndWidth - revealStartWidth).coerceAtLeast(1)
            ((currentRevealWidth - revealStartWidth).toFloat() / range.toFloat()).coerceIn(0f, 1f)
        }
        canvas.save()
        // Clipping keeps the icon and label inside the revealed strip while it is narrower than
        // they are.
        canvas.clipRect(0, 0, currentRevealWidth, height)
        canvas.drawRect(0f, 0f, currentRevealWidth.toFloat(), height.toFloat(), backgroundPaint)
        val currentTextColor = argbEvaluator.evaluate(fraction, startColor, endColor) as Int
        textPaint.color = currentTextColor
        textPaint.getTextBounds(label, 0, label.length, textBounds)
        val totalElementHeight = iconSize + iconPadding + textBounds.height()
        val startY = (height - totalElementHeight) / 2f
        val centerX = currentRevealWidth / 2f
        canvas.save()
        // The icon bounds start at (0,0), so this places the icon centered horizontally at the top
        // of the stack.
        canvas.translate(centerX - (iconSize / 2f), startY)
        if (fraction < 1f) {
            collapsedIcon?.apply {
                // The two alphas add to 255; at fraction 0.5 both icons draw at 127.
                alpha = ((1f - fraction) * 255).toInt()
                draw(canvas)
            }
        }
        if (fraction > 0f) {
            expandedIcon?.apply {
                alpha = (fraction * 255).toInt()
                draw(canvas)
            }
        }
        canvas.restore()
        // drawText takes a baseline, so adding the text height puts the label's baseline at the
        // bottom of the stack.
        val textY = startY + iconSize + iconPadding + textBounds.height()
        canvas.drawText(label, centerX, textY, textPaint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is ignored.
        setMeasuredDimension(totalWidth, MeasureSpec.getSize(heightMeasureSpec))
    }
}
