package app.compose.textstyle

import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.y0_2

/**
 * Text foreground given either by a brush or by a single colour, together with an alpha.
 */
sealed interface TextForegroundStyle {

    val brush: y0_2?

    val alpha: Float

    val color: Long

    fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle

    fun merge(other: TextForegroundStyle?): TextForegroundStyle

    object Unspecified : TextForegroundStyle {
        override val brush: y0_2?
            get() = null

        override val alpha: Float
            get() = Float.NaN

        override val color: Long
            get() = e1_2.g
        /**
         * Always calls block, because this is always Unspecified here.
         */
        override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
            if (this !== Unspecified) this else block()

        override fun merge(other: TextForegroundStyle?): TextForegroundStyle =
            StyleMerger.merge(this, other)
    }
}
