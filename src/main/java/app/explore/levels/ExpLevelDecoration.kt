/*
 * Draws a vertical progress timeline in the left gutter of an experience-level list. Each row gets
 * a dot, a lower-bound label, connecting line segments and a white fill once the level is reached,
 * and the current level also gets a current-experience marker. getItemOffsets reserves the gutter,
 * and onDraw walks the visible children and maps each one to expList by adapter position, so
 * expList must match the adapter's items.
 */
package app.explore.levels

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.model.membership_level.ExpLevel

class ExpLevelDecoration(
    private val currentExp: Int,
    context: Context,
    private val expList: List<ExpLevel>
) : RecyclerView.ItemDecoration() {

    /**
     * X coordinate of the line, equal to the left inset, so the dots sit on the boundary between
     * the gutter and the item.
     */
    private val lineX = 72.dpToPx()
    private val dotRadius = 8.dpToPx().toFloat()

    private val linePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dpToPx().toFloat()
        color = ContextCompat.getColor(context, R.color.line)
    }
    private val passedPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dpToPx().toFloat()
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val labelPaint = Paint().apply {
        isAntiAlias = true
        textSize = 10.dpToPx().toFloat()
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val currentLabelPaint = Paint().apply {
        isAntiAlias = true
        textSize = 11.dpToPx().toFloat()
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val dashPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 1.dpToPx().toFloat()
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.white)
        // Dash intervals alternate on and off lengths in pixels, not dp: 6 on, 12 off, 18 on, 24
        // off.
        pathEffect = DashPathEffect(floatArrayOf(6F, 12F, 18F, 24F), 0F)
    }

    private val topIcon =
        BitmapFactory.decodeResource(context.resources, R.drawable.arrow_up_circle_rounded)
    private val markerIcon =
        BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = lineX
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val item = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(item)
            // Children without an adapter position, such as those being removed, are skipped so
            // expList is never indexed with -1.
            if (position == RecyclerView.NO_POSITION) continue
            val isFirst = position == 0
            // Requires an attached adapter. The last row is judged by the adapter count, not by
            // the visible children.
            val isLast = position == parent.adapter!!.itemCount - 1
            val lowerBound = expList[position].lowerBound
            val passed = currentExp >= lowerBound
            val currentLevel = expList[position].isCurrentLevel

            val dotX = lineX.toFloat()
            // Vertical centre of the row in parent coordinates.
            val dotY = (item.bottom - item.top) / 2F + item.top

            // dots
            if (passed) {
                c.drawCircle(dotX, dotY, dotRadius, passedPaint)
            } else {
                c.drawCircle(dotX, dotY, dotRadius, linePaint)
            }

            // lower bound text
            val labelWidth = labelPaint.measureText(lowerBound.toString())
            // Right-aligns the label so its right edge sits 26dp plus half a dot radius to the
            // left of the dot centre.
            val labelX = dotX - dotRadius / 2 - 26.dpToPx() - labelWidth
            val labelY = dotY + dotRadius / 2
            c.drawText(lowerBound.toString(), labelX, labelY, labelPaint)

            // arrow icon between the label and the dot
            val topIconX = dotX - dotRadius / 2 - 22.dpToPx()
            val topIconY = dotY - 6.dpToPx()
            c.drawBitmap(topIcon, topIconX, topIconY, passedPaint)

            // line
            val lineTopY = item.top.toFloat()
            val lineBottomY = dotY - dotRadius
            val lineTopY1 = dotY + dotRadius
            val lineBottomY1 = item.bottom.toFloat()

            // Segments stop one dot radius above and below the centre so they meet the dot's edge.
            // The first row draws only downward and the last only upward, and a single row counts
            // as first, so it draws only the lower segment.
            if (isFirst) {
                c.drawLine(dotX, lineTopY1, dotX, lineBottomY1, linePaint)
            } else if (isLast) {
                c.drawLine(dotX, lineTopY, dotX, lineBottomY, linePaint)
            } else {
                c.drawLine(dotX, lineTopY, dotX, lineBottomY, linePaint)
                c.drawLine(dotX, lineTopY1, dotX, lineBottomY1, linePaint)
            }

            // passed part of the line
            var progressLineTopY = parent.getChildAt(if (i - 1 > 0) i - 1 else 0)
            // Fraction of this level's range already earned, capped at 1. For lowerBound 100,
            // upperBound 200 and currentExp 150, it is 0.5.
            var passedPercentage = (currentExp - lowerBound).toDouble() /
                (expList[position].upperBound - lowerBound).toDouble()
            if (passedPercentage >= 1) passedPercentage = 1.0

            val progressLineY = progressLineTopY.top.toFloat() +
                (progressLineTopY.bottom - progressLineTopY.top) / 2F +
                dotRadius
            val progressLineLength = (dotY - dotRadius - progressLineY).toDouble()

            // The fill top is measured upward from the dot. At 0.5 it sits halfway between the
            // previous row's dot edge and this dot, and at 1 it reaches the previous dot.
            val progressLine: Float =
                (progressLineLength - passedPercentage * progressLineLength).toFloat() + progressLineY

            if (passed) {
                c.drawLine(dotX, progressLine, dotX, dotY - dotRadius, passedPaint)
            }

            // exp value & exp marker
            if (currentLevel) {
                val curMarkerX = dotX - 12.dpToPx()
                // At exactly the lower bound, the marker stays on the dot instead of on the fill
                // end.
                val curMarkerY = if (currentExp != lowerBound) {
                    progressLine
                } else dotY
                val path = Path()
                path.moveTo(curMarkerX, curMarkerY)
                // The control point equals the start, so the dashed path is a straight 12dp stroke
                // from the marker x to the dot centre.
                path.quadTo(
                    curMarkerX, curMarkerY, curMarkerX + 12.dpToPx(), curMarkerY
                )
                c.drawPath(path, dashPaint)

                // Values below 100 add 6dp to the measured text width, which widens the marker.
                val labelWidth1 = currentLabelPaint.measureText(currentExp.toString()) +
                    if (currentExp < 100) 6.dpToPx() else 0
                val markerLeft = (curMarkerX - labelWidth1 - 26.dpToPx()).toInt()
                val markerRight = (curMarkerX + labelWidth1 - 24.dpToPx()).toInt()
                // Half the marker height grows with the digit count. For 1500 it is 12dp, giving a
                // 24dp-tall rect centred on curMarkerY.
                val markerHeight = when {
                    currentExp > 9999 -> 14.dpToPx()
                    currentExp > 999 -> 12.dpToPx()
                    currentExp > 99 -> 11.dpToPx()
                    currentExp > 9 -> 8.dpToPx()
                    else -> 6.dpToPx()
                }
                val markerRect = Rect(
                    markerLeft,
                    (curMarkerY - markerHeight).toInt(),
                    markerRight,
                    (curMarkerY + markerHeight).toInt()
                )
                c.drawBitmap(markerIcon, null, markerRect, passedPaint)
                // Text starts 4dp inside the marker's left edge, with its baseline 4dp below the
                // marker's vertical centre.
                c.drawText(
                    currentExp.toString(),
                    (markerLeft + 4.dpToPx()).toFloat(),
                    curMarkerY + 4.dpToPx(),
                    currentLabelPaint
                )
            }
        }
    }
}
