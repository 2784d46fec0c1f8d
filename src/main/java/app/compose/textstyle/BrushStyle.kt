/*
 * Text foreground style backed by a shader brush and its own alpha. It reports an unspecified
 * color, hands merging to StyleMerger, and compares instances by brush and alpha.
 */
package app.compose.textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

class BrushStyle(
    override val brush: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {
    /**
     * Equality with Unspecified never holds here because equals accepts only BrushStyle, so this
     * always returns this and never calls block.
     */
    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
        if (!equals(TextForegroundStyle.Unspecified)) this else block()

    override val color: Long
        get() = Color.Unspecified.value.toLong()

    override fun merge(other: TextForegroundStyle?): TextForegroundStyle =
        StyleMerger.merge(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (brush != other.brush) return false
        // Using compareTo instead of == makes two NaN alphas equal and keeps 0.0 and -0.0 apart,
        // which matches Float.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
