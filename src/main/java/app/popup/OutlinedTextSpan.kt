/*
 * Paints glowing, outlined, gradient-filled text in three passes on one TextPaint. First a
 * blurred, half-transparent layer is drawn eight times, then a white stroke, then a fill shaded by
 * a vertical gradient. updateDrawState leaves the paint alone, so text gets this look only through
 * drawOutlinedText. That call leaves the caller's paint with the fill style and gradient shader
 * set, and the constructor's color argument is ignored.
 */
package app.popup

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.annotation.ColorInt
import galdenia.mtel.loyalty.R

class OutlinedTextSpan(@Suppress("UNUSED_PARAMETER") color: Int = 0) : CharacterStyle(),
    UpdateAppearance {

    @ColorInt
    private val outlineColor = Color.WHITE

    override fun updateDrawState(textPaint: TextPaint) {
        // Left empty; drawing is done in drawOutlinedText
    }

    fun drawOutlinedText(
        context: Context,
        canvas: Canvas,
        paint: TextPaint,
        text: String,
        endIndex: Int,
        textX: Float,
        textY: Float
    ) {
        paint.apply {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.outlined_text_fill)
            style = Paint.Style.FILL
            maskFilter = BlurMaskFilter(13f, BlurMaskFilter.Blur.NORMAL)
            // Alpha is set after color because assigning color also replaces alpha. 0x80 is 128 of
            // 255.
            alpha = 0x80
            shader = null
        }
        // The overlapping blurred copies add up, making the glow denser than a single draw would.
        repeat(8) {
            canvas.drawText(text, 0, endIndex, textX, textY, paint)
        }

        paint.apply {
            maskFilter = null
            color = outlineColor
            style = Paint.Style.STROKE
            strokeWidth = strokeWidth
            shader = null
            alpha = 0xFF
        }
        canvas.drawText(text, 0, endIndex, textX, textY, paint)

        paint.apply {
            // The gradient runs from canvas y 0 down to descent minus ascent; ascent -30 and
            // descent 8 give 38. CLAMP holds the end colours beyond that span.
            val textHeight = fontMetrics.run { descent - ascent }

            val gradient = LinearGradient(
                0f, /* x0 */
                0f, /* y0 */
                0f, /* x1 */
                textHeight, /* y1 */
                intArrayOf(
                    androidx.core.content.ContextCompat.getColor(context, R.color.outlined_text_gradient_top), // 上
                    androidx.core.content.ContextCompat.getColor(context, R.color.outlined_text_gradient_bottom) // 下
                ),
                null,
                Shader.TileMode.CLAMP
            )
            style = Paint.Style.FILL
            shader = gradient
        }
        canvas.drawText(text, 0, endIndex, textX, textY, paint)
    }
}
