package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.ColorDivider
import theme.SeasonTextColor
import theme.vlColor

/**
 * Draws the season exp bar over the canvas width, 0% at the left and 100% at the right. Each
 * threshold pair (upper, lower) from SeasonRankingInfo.progressThresholdInPairList is one segment,
 * filled up to the member's exp percent. With [showLines], a line marks each segment's upper
 * threshold. Without thresholds the bar is one plain segment.
 */
fun DrawScope.progressSegmentDrawer(
    progressPercentsCount: Int,
    progressThresholdInPairList: List<Pair<Float, Float>>,
    memberExpPercent: Float,
    showLines: Boolean
) {
    val barHeight = size.height
    val radius = CornerRadius(barHeight / 2, barHeight / 2)
    val segments = if (progressPercentsCount == 0) listOf(100f to 0f) else progressThresholdInPairList
    val filled = memberExpPercent.coerceIn(0f, 100f)

    segments.forEach { (upper, lower) ->
        val start = size.width * lower / 100f
        val end = size.width * upper / 100f
        drawRoundRect(ColorDivider, Offset(start, 0f), Size(end - start, barHeight), radius)
        // The filled part of this segment runs from its lower threshold to the member's percent.
        if (filled > lower) {
            val fillEnd = size.width * minOf(filled, upper) / 100f
            drawRoundRect(vlColor, Offset(start, 0f), Size(fillEnd - start, barHeight), radius)
        }
        if (showLines) {
            drawLine(SeasonTextColor, Offset(end, 0f), Offset(end, barHeight), strokeWidth = 2f)
        }
    }
}
