package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import kotlinx.coroutines.launch

/**
 * Callback for confirming invoice deletion from the detail screen.
 *
 * Launches a deletion request in the [InvoiceDetailViewModel]'s scope with the
 * view model's exception handler and then dismisses the current [dialog].
 *
 * @param fragment The host [InvoiceDetailFragment]
 * @param dialog The [ConfirmDialog] to dismiss after deletion is dispatched
 */
class DeleteInvoiceDialogAction(
    private val fragment: InvoiceDetailFragment,
    private val dialog: ConfirmDialog,
) : () -> Unit {

    override fun invoke() {
        val vm = fragment.viewModel
        val invoiceId = fragment.invoiceId
        val invoiceSource = fragment.invoiceSource
        // The id and source are read on confirm and captured by the coroutine.
        vm.let { viewModel ->
            viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                viewModel.deleteMemberInvoice(invoiceId, invoiceSource)
            }
        }
        // Closes as soon as the request is launched, without waiting for the deletion to finish or
        // succeed.
        dialog.dismiss()
    }
}
