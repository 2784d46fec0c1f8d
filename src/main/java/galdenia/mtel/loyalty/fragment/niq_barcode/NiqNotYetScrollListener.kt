package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.core.widget.NestedScrollView

class NiqNotYetScrollListener(
    val fragment: NIQNotYetExploreFragment
) : NestedScrollView.d_2 {
    override fun a(v: NestedScrollView, scrollX: Int, scrollY: Int) {
        if (scrollY != scrollX) {
            // A moved scroll closes any swipe row left open in the mission list.
            fragment.adapter.closeSwipeMenu(fragment.binding.rvBarcodeMission)
        }
        // Reached the bottom of the content: load the next page
        if (scrollX == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            // This can run on every scroll event that lands on the bottom.
            fragment.viewModel.getPNCampaignByInvoicePool(false)
        }
    }
}
