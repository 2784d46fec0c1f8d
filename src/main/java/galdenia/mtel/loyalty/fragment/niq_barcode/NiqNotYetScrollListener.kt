/*
 * Tracks scrolling of the not-yet-explore screen's container, closing swipe menus and asking for
 * more campaigns at the bottom.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import android.view.ViewGroup

class NiqNotYetScrollListener(
    val fragment: NIQNotYetExploreFragment
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Any vertical movement closes an open swipe menu, while a horizontal-only change leaves
        // it open.
        if (scrollY != oldScrollY) {
            fragment.adapter.closeSwipeMenu(fragment.binding.rvGoodies)
        }
        // Reached the bottom of the content: load the next page
        if (scrollY == (v as ViewGroup).getChildAt(0).measuredHeight - v.measuredHeight) {
            // For example, a 1500 tall child in a 1000 tall view triggers this at scrollY 500,
            // again on each event landing there.
            fragment.viewModel.getPNCampaignByInvoicePool(false)
        }
    }
}
