/*
 * Draws an image span centered vertically on the text's font box instead of resting it on the
 * baseline.
 */
package app.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawableHeight = drawable.bounds.bottom - drawable.bounds.top
        val textHeight = paint.fontMetricsInt.run {
            descent - ascent
        }

        // y is the baseline and ascent is negative, so y + ascent is the top of the text. For
        // example, with ascent -40, descent 10, a 30px drawable and y 100, this gives 10 + 60 =
        // 70, which puts the centers of both the text and the drawable at 85.
        val verticalOffset = ((textHeight - drawableHeight) / 2) + y + paint.fontMetricsInt.ascent

        canvas.save()
        canvas.translate(x, verticalOffset.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
