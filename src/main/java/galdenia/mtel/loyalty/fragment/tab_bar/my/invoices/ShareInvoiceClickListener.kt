/*
 * On click, opens feedback with the category "invoice" and the fragment's current invoice number,
 * whichever view was clicked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateToFeedback

class ShareInvoiceClickListener(private val fragment: InvoiceDetailFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        val context=fragment.context
        navigateToFeedback(context,"invoice", fragment.invoiceNumber)
    }
}
