package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateToFeedback

/**
 * Action from the invoice detail.
 *
 * Calls [navigateToFeedback] with the host's activity, the "invoice" type and the
 * current invoice number.
 *
 * @param fragment The host [InvoiceDetailFragment]
 */
class InvoiceEventAction(private val fragment: InvoiceDetailFragment) : () -> Unit {

    override fun invoke() {
        // Sends the full invoice number with the "invoice" feedback type.
        navigateToFeedback(fragment.context, "invoice", fragment.invoiceNumber)
    }
}
