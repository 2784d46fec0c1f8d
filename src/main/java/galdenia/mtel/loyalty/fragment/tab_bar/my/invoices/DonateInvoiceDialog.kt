package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlinx.coroutines.launch

/**
 * Callback for confirming an invoice donation to a selected love code.
 *
 * Launches a donate request in the [InvoiceDetailViewModel]'s scope,
 * then dismisses the current [dialog].
 *
 * @param fragment The host [InvoiceDetailFragment]
 * @param data The [LoveCodeInfo] object for the selected donation target
 * @param dialog The [TwoButtonDialog] to dismiss after donation is dispatched
 */
class DonateInvoiceDialog(
    private val fragment: InvoiceDetailFragment,
    private val data: LoveCodeInfo,
    private val dialog: TwoButtonDialog,
) : ClickAction() {

    override fun onConfirmed() {
        val vm = fragment.viewModel
        // The id is read on confirm. data is the love code given at construction.
        val invoiceId = fragment.invoiceId
        vm.viewModelScope.launch {
            vm.donateInv(invoiceId, data)
        }
        // Dismissed right after launching, without waiting for donateInv to finish.
        dialog.dismiss()
    }
}
