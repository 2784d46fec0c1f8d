/*
 * Click listener for the hand-input invoice detail page. Each tap logs a select-content event. If
 * no tutorial dialog is already attached to the fragment's child fragment manager, it shows
 * InvoiceWinningTutorialDialog with the invoice's id, period and big-prize flag as arguments.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData

/** Opens the invoice winning tutorial dialog unless it is already shown. */
class WinningTutorialClickListener(
    val fragment: HandInputInvoiceDetailFragment,
    val detail: InvoiceDetailData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Logging runs before the duplicate check, so every tap is logged even when the dialog is
        // already open.
        SelectContentLogger.logSelectContent("發票明細", "如何領獎")

        // The tag lookup keeps repeated taps from stacking dialogs; it only works because show
        // below registers the dialog under this same tag.
        if (fragment.childFragmentManager.findFragmentByTag("InvoiceWinningTutorialDialog") == null) {
            val invId = detail.invId
            val invPeriod: String = detail.invPeriod
            // isBigPrize is evaluated once here, on the detail captured when the listener was
            // built, not on any later data.
            val isBigPrize = detail.isBigPrize()
            val dialog = InvoiceWinningTutorialDialog()
            val bundle = Bundle()
            bundle.putLong("INV_ID", invId)
            bundle.putString("INV_PERIOD", invPeriod)
            // The carrier flag is hard-coded false, while the other arguments all come from
            // detail.
            bundle.putBoolean("IS_CARRIER", false)
            bundle.putBoolean("IS_BIG_PRIZE", isBigPrize)
            // Arguments are attached before show, so the dialog has them when it is created.
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "InvoiceWinningTutorialDialog")
        }
    }
}
