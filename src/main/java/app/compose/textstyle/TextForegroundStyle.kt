/*
 * Sealed contract for a text foreground that exposes a brush, alpha and packed color, plus
 * fallback and merge operations. It is implemented here by BrushStyle, ColorStyle and the
 * Unspecified object.
 */
package app.compose.textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush

sealed interface TextForegroundStyle {

    val brush: Brush?

    val alpha: Float

    val color: Long

    fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle

    fun merge(other: TextForegroundStyle?): TextForegroundStyle

    /**
     * Placeholder with no brush, NaN alpha and the unspecified color. Its takeOrElse always calls
     * block, because the identity check against itself cannot fail.
     */
    object Unspecified : TextForegroundStyle {
        override val brush: Brush?
            get() = null

        override val alpha: Float
            get() = Float.NaN

        override val color: Long
            get() = Color.Unspecified.value.toLong()
        override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
            if (this !== Unspecified) this else block()

        override fun merge(other: TextForegroundStyle?): TextForegroundStyle =
            StyleMerger.merge(this, other)
    }
}
