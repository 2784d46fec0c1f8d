package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import galdenia.mtel.loyalty.widgets.dialog.ChainedDialog
import kotlinx.coroutines.launch

/**
 * Callback for confirming an image report on an invoice campaign.
 *
 * Launches a report request in the [InvoiceListViewModel]'s scope,
 * then dismisses the current [dialog].
 *
 * @param fragment The host [InvoiceListFragment]
 * @param campaign The campaign being reported
 * @param dialog The [ChainedDialog] to dismiss after report is dispatched
 */
class ReportImageDialogAction(
    private val fragment: InvoiceListFragment,
    private val campaign: Campaign,
    private val dialog: ChainedDialog,
) : () -> Unit {

    override fun invoke() {
        val vm = fragment.invoiceViewModel
        // A missing campaign ID or upload record ID is sent as -1 rather than skipping the report.
        val productCampaignId = campaign.productCampaignId ?: -1
        val memberUploadRecordId = campaign.memberUploadRecordId ?: -1
        vm.viewModelScope.launch {
            vm.reportImage(productCampaignId, memberUploadRecordId)
        }
        // Dismissed right after launching, without waiting for reportImage to complete.
        dialog.dismiss()
    }
}
