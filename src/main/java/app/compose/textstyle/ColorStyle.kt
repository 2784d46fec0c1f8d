/*
 * Text foreground style that holds a packed color as a Long. Alpha is read from that color, brush
 * is always null, merging goes to StyleMerger, and equality depends on the color alone.
 */
package app.compose.textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush

import checks.Checks

class ColorStyle(
    override val color: Long
) : TextForegroundStyle {

    init {
        // Construction calls Checks.fail for the value 16, and the message points callers to
        // TextForegroundStyle.Unspecified.
        if (color == 16L) {
            Checks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.")
        }
    }

    override val brush: Brush?
        get() = null

    /**
     * The Long is reinterpreted as a ULong to rebuild a Color, so alpha is computed from the
     * packed bits on each read.
     */
    override val alpha: Float
        get() = Color(color.toULong()).alpha

    /**
     * Because equals only matches another ColorStyle, this branch always returns this.
     */
    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
        if (!equals(TextForegroundStyle.Unspecified)) this else block()

    override fun merge(other: TextForegroundStyle?): TextForegroundStyle =
        StyleMerger.merge(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorStyle(value=${Color(color.toULong())})"
    }
}
