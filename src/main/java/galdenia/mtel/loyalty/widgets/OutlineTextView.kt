package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R

/** Text drawn with an outline: the stroke is painted first, then the fill on top of it. */
open class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var outlineWidth = 3f * resources.displayMetrics.density
    var outlineColor = ContextCompat.getColor(context, R.color.outlined_text_gradient_bottom)

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null) {
            // The layout draws with this view's paint, so the stroke goes under the normal fill.
            val fillColor = paint.color
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeWidth = outlineWidth
            paint.color = outlineColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            paint.color = fillColor
        }
        super.onDraw(canvas)
    }
}
