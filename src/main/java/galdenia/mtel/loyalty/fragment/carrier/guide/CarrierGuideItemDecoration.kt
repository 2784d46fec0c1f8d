/*
 * Spaces the cells of a two-column RecyclerView grid with a 16dp gap, converted to pixels per
 * device density, so the outer edges get no inset and every row after the first gets a full gap
 * above it.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarrierGuideItemDecoration : RecyclerView.ItemDecoration() {

    val spanCount = 2
    val spacingDp = 16

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spacing = (spacingDp * view.resources.displayMetrics.density).toInt()
        // Each inner edge takes half the gap, so two neighbouring cells together leave one full
        // gap between them.
        val halfSpacing = spacing / 2
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        outRect.left = if (column == 0) 0 else halfSpacing    // First column: no left spacing
        outRect.right = if (column == spanCount - 1) 0 else halfSpacing  // Last column: no right spacing

        // With two spans, positions 0 and 1 get no top gap and position 2 onward does.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
