package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import androidx.core.os.bundleOf
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData

/**
 * Tap handler that opens the "how to claim a prize" tutorial dialog.
 *
 * Logs the select-content event, then shows [InvoiceWinningTutorialDialog] with
 * invoice metadata (ID, period, carrier/big-prize flags). Only opens the dialog if no
 * previous instance exists in the fragment manager.
 *
 * @param fragment The host [InvoiceDetailFragment]
 * @param invoiceData The invoice detail data
 */
class WinningTutorialClickListener2(
    private val fragment: InvoiceDetailFragment,
    private val invoiceData: InvoiceDetailData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Logged on every tap, even when the dialog is already showing and nothing opens.
        SelectContentLogger.logSelectContent("發票明細", "如何領獎")
        // The tag check stops a quick second tap from stacking another dialog. The tag must match
        // the one passed to show below, or the check never finds it.
        if (fragment.childFragmentManager.findFragmentByTag("InvoiceWinningTutorialDialog") == null) {
            InvoiceWinningTutorialDialog().apply {
                // IS_CARRIER is true only when invoiceSource is 3.
                arguments = bundleOf(
                    "INV_ID" to invoiceData.invId,
                    "INV_PERIOD" to invoiceData.invPeriod,
                    "IS_CARRIER" to (fragment.invoiceSource == 3),
                    "IS_BIG_PRIZE" to invoiceData.isBigPrize()
                )
            }.also { it.show(fragment.childFragmentManager, "InvoiceWinningTutorialDialog") }
        }
    }
}
