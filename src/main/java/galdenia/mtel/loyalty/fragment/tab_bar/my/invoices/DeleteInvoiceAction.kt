/*
 * Confirm action for a delete dialog: reads the invoice id and source from the detail fragment,
 * launches the view model's deleteMemberInvoice in its scope under its exception handler, then
 * dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import kotlinx.coroutines.launch

class DeleteInvoiceAction(
    private val fragment: HandInputInvoiceDetailFragment,
    private val dialog: ConfirmDialog
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val invoiceId = fragment.invoiceId
        val invoiceSource = fragment.invoiceSource
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.deleteMemberInvoice(invoiceId, invoiceSource)
        }
        // Dismissal runs right after launch, not after deletion finishes, because launch returns
        // without waiting for the coroutine.
        dialog.dismiss()
    }
}
