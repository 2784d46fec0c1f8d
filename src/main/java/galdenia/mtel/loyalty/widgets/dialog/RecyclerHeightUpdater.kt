/*
 * Sets a winning-list RecyclerView's height to fit at most three rows. It inflates one
 * item_winning row, measures it at the recycler's exact width with unbounded height, and
 * multiplies that row height by the list size capped at 3.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import databinding.WinningListBinding
import galdenia.mtel.loyalty.R

class RecyclerHeightUpdater(
    val fragment: WinningListDialog,
    val binding: WinningListBinding
) : Runnable {
    override fun run() {
        val view = fragment.layoutInflater.inflate(
            R.layout.item_winning,
            binding.recyclerView,
            false
        )
        binding.recyclerView.run {
            // Uses the recycler's current width, so the result is only meaningful after the
            // recycler has been laid out.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            var size = 0
            if (fragment.winningList.size < 3) {
                size = fragment.winningList.size
            } else {
                size = 3
            }
            // For example, a 120-pixel row gives 360 for five winners, 240 for two and 0 for an
            // empty list.
            val totalHeight = view.measuredHeight * size
            layoutParams.height = totalHeight // fix the recyclerview height
            requestLayout()
        }
    }
}
