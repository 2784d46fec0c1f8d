/*
 * Clickable span that runs an optional action when clicked. On each redraw it sets the text
 * colour, can change the size, and sets underlining.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.content.res.Resources
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View

class ClickableTextSpan(
    private val action: (() -> Unit)?,
    private val color: Int?,
    private val textSize: Float?,
    private val underline: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // color must be non-null by draw time, otherwise this line throws NullPointerException.
        ds.color = color!!
        if (textSize != null) {
            // The size is given in sp and converted to pixels with the system display metrics. For
            // example, 14f at a scaled density of 3.0 gives 42 px.
            ds.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().displayMetrics
            )
        }
        ds.isUnderlineText = underline
    }
}
