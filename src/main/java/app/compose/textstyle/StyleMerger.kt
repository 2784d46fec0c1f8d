package app.compose.textstyle

/**
 * Merging of two foreground styles: a brush style only gives way to another brush style (whose
 * unspecified alpha falls back to this one's); otherwise the other style wins unless it is
 * Unspecified. A null other keeps the current style.
 */
internal object StyleMerger {
    fun merge(current: TextForegroundStyle, other: TextForegroundStyle?): TextForegroundStyle {
        if (other == null) return current
        val isCurrentBrush = current is BrushStyle
        val isOtherBrush = other is BrushStyle
        return when {
            isCurrentBrush && isOtherBrush ->
                BrushStyle((other as BrushStyle).brush, if (other.alpha.isNaN()) current.alpha else other.alpha)
            isCurrentBrush -> current
            isOtherBrush -> other
            else -> other.takeOrElse { current }
        }
    }
}
