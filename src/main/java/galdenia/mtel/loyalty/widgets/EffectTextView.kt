/*
 * Draws the text line by line itself. A line covered by an OutlinedTextSpan is drawn by that span,
 * and any other line is drawn with plain drawText. Each line is positioned from the Layout plus
 * padding. Any exception falls back to TextView's normal drawing.
 */
package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.popup.OutlinedTextSpan

class EffectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {

        // Nothing is drawn before a layout exists.
        if (text == null || layout == null) return

        try {
            val lineCount = layout.lineCount
            for (i in 0 until lineCount) {
                val offsetOfLineStart = layout.getLineStart(i)
                val offsetOfLineEndIncludingNewLine = layout.getLineEnd(i)
                // The line's range includes its trailing newline, if it has one.
                val lineText = text.subSequence(offsetOfLineStart, offsetOfLineEndIncludingNewLine)
                // The cast requires Spanned text. Plain String text throws here, is caught, and is
                // then drawn by super.onDraw.
                val effects = (text as Spanned).getSpans(
                    offsetOfLineStart,
                    offsetOfLineEndIncludingNewLine,
                    OutlinedTextSpan::class.java
                )

                // Layout coordinates exclude padding. A baseline of 40 with 12 px top padding is
                // drawn at y = 52.
                val baseline = layout.getLineBaseline(i) + totalPaddingTop
                val baselineX = layout.getLineLeft(i) + totalPaddingLeft

                if (effects.size == 0) {
                    canvas.drawText(lineText.toString(), baselineX, baseline.toFloat(), paint)
                } else {
                    // Every span that overlaps the line draws the whole line, so two spans draw it
                    // twice.
                    for (effect in effects) {
                        effect.drawOutlinedText(
                            context, canvas, paint,
                            lineText.toString(), lineText.length,
                            baselineX, baseline.toFloat()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
            // The fallback also covers a failure partway through, after earlier lines were already
            // drawn.
            super.onDraw(canvas)
        }
    }
}
