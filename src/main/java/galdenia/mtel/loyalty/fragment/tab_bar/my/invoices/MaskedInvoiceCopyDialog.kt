package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import org.greenrobot.eventbus.EventBus
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import app.invoice.PayloadHolder
import app.invoice.SingleInvRefreshModel

/**
 * Confirm action on the invoice detail screen.
 *
 * After the user confirms, it:
 * 1. Dismisses [dialog] and, if present, the loading dialog.
 * 2. If [isCarrier] is set, asks the view model to fetch the invoice detail again.
 * 3. Computes a masked invoice number (first 7 characters + `"***"`) and
 *    posts a [SingleInvRefreshModel] with both the masked and full numbers
 *    via [EventBus].
 *
 * @param dialog The [TwoButtonDialog] to dismiss after confirmation
 * @param fragment The host [InvoiceDetailFragment]
 * @param isCarrier Whether the invoice is a carrier invoice
 */
class MaskedInvoiceCopyDialog(
    private val dialog: TwoButtonDialog,
    private val fragment: InvoiceDetailFragment,
    private val isCarrier: Boolean,
) : ClickAction() {

    override fun onConfirmed() {
        dialog.dismiss()

        fragment.apply {
            // Dismiss the loading dialog, if any
            loadingDialog?.dismiss()

            if (isCarrier) {
                // Only carrier invoices are fetched again. The refresh event below is posted
                // either way.
                viewModel.fetchInvoiceDetail(invoiceSource, invoiceId)
            }

            // Throws if invoiceNumber has fewer than 7 characters. Example: "ABCDEFGHIJ" becomes
            // "ABCDEFG***".
            val maskedNumber = invoiceNumber.substring(0, 7) + "***"
            // Notify other screens of the refreshed invoice
            EventBus.getDefault().post(
                PayloadHolder().apply {
                    // Both forms are posted. Only the masked one hides the characters after the
                    // seventh.
                    item = SingleInvRefreshModel(
                        invNumber = maskedNumber,
                        originInvNumber = invoiceNumber
                    )
                }
            )
        }
    }
}
