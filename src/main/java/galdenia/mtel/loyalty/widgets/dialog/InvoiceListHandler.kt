/*
 * Receives a page of today's invoices and appends it to the dialog's pending list, then pushes the
 * merged list into the adapter and stores it back on the dialog. It records the last entry's
 * offset for the next request. The load-more button, wired to a view-model click listener, stays
 * visible only while the page reports more valid invoices than those shown plus the feedable ones.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import app.databinding.InvoiceFeedBinding2
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.model.home.TodayInvoiceList

class InvoiceListHandler(
    val viewModel: HomeViewModel,
    val dialog: FeedInvoiceDialog2
) : (TodayInvoiceList?) -> Unit {

    override fun invoke(todayInvoiceList: TodayInvoiceList?) {
        // A null page is ignored, so the list, offset and button stay as they were.
        if (todayInvoiceList == null) return

        val merged = dialog.pendingInvoices.toMutableList()
        merged.addAll(todayInvoiceList.invoiceList)

        dialog.todayAdapter?.apply {
            items = merged
            refresh()
        }
        dialog.pendingInvoices = merged

        if (merged.isNotEmpty()) {
            dialog.lastOffset = merged.last().offset

            dialog.binding?.updateLoadMoreButton(todayInvoiceList, merged.size)
        } else {
            dialog.binding?.loadMoreButton?.visibility = View.GONE
        }
    }

    private fun InvoiceFeedBinding2.updateLoadMoreButton(todayInvoiceList: TodayInvoiceList, invoiceCount: Int) {
        // Example: with 30 valid, 20 merged and 5 feedable, 30 > 25 and the button shows; with 10
        // feedable, 30 > 30 is false and it hides.
        if (todayInvoiceList.validInvoiceCount > invoiceCount + todayInvoiceList.feedableInvoiceCount) {
            loadMoreButton.visibility = View.VISIBLE
            loadMoreButton.setOnClickListener(
                ViewModelClickListener(
                    viewModel,
                    dialog
                )
            )
        } else {
            loadMoreButton.visibility = View.GONE
        }
    }
}
