/*
 * Pages InvoiceListFragment's list: when the user drags or scrolling comes to rest and the last
 * adapter item is visible, it asks the fragment to fetch more invoices.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads more invoices when the list is idle or dragged and its last item is reached.
 */
class InvoiceScrollListener(private val fragment: InvoiceListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // 0 and 1 are RecyclerView's idle and dragging states; settling (2) is ignored.
            0,
            1 -> {
                val layoutManager = recyclerView.layoutManager
                (layoutManager as? LinearLayoutManager)?.let { llm ->
                    val lastVisibleItem = llm.findLastVisibleItemPosition()
                    val visibleItemCount = llm.childCount
                    val totalItemCount = llm.itemCount
                    // With no laid-out children, an empty list gives -1 == -1; the childCount
                    // check stops that from fetching.
                    if (visibleItemCount != 0 && lastVisibleItem == totalItemCount - 1) {
                        fragment.fetchInvoiceList(false)
                    }
                }
            }
        }
    }
}
