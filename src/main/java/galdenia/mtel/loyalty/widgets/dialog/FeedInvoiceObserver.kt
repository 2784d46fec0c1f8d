/*
 * Appends each non-empty page of invoices from a LiveData result to the FeedInvoiceDialog's item
 * list. It records the last item's offset as the next page position, refreshes the adapter, and
 * updates the hint and "see more" views. Null or empty results change nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import galdenia.mtel.loyalty.model.home.FeedInvoiceList
import galdenia.mtel.loyalty.model.home.FeedInvoiceListResult

class FeedInvoiceObserver(val owner: FeedInvoiceDialog) : Observer<FeedInvoiceListResult?> {
    override fun onChanged(result: FeedInvoiceListResult?) {
        result?.takeIf { !it.invoiceResultList.isEmpty() }?.let {
            val list = it.invoiceResultList.toMutableList()

            list.size
            Gson().toJson(list)

            // save the currentIndex (for pagination)
            owner.currentIndex = list.last().offset

            // keep all loaded items
            val items: ArrayList<FeedInvoiceList> = owner.items
            // items is the dialog's own list, so pages build up across calls and the adapter holds
            // that same list.
            items.addAll(list)

            // invoke the notify
            owner.adapter?.let { adapter ->
                adapter.items = items
                adapter.notifyDataSetChanged()
            }

            // hide the check-list hint, show "see more" while more invoices remain
            owner.binding?.let { b ->
                with(b) {
                    tvFeedInvCheckInvList.visibility = View.GONE
                    // Example: an invoiceCount of 25 with 20 items loaded shows "see more". With
                    // all 25 loaded, it hides.
                    tvFeedInvSeeMore.visibility = if (owner.invoiceCount > items.size) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
