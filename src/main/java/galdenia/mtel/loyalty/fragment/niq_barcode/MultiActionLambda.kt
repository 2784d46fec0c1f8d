/*
 * Dispatches a callback value by clickType to one of four targets. It toggles the appeal sheet's
 * loading layer, logs an event and requests carrier info for the tutorial, dismisses a chained
 * dialog, or forwards an explore click event to an adapter. Each branch casts the target, and the
 * first and last also cast the argument, so a mismatched type throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.core.view.isVisible
import app.databinding.AppealReasonBinding
import app.explore.ui.ExploreAdapter
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorial1Fragment
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo
import galdenia.mtel.loyalty.widgets.dialog.ChainedDialog

class MultiActionLambda(
    private val target: Any,
    private val clickType: Int
) : (Any?) -> Unit {
    override fun invoke(arg0: Any?) {
        when (clickType) {
            0 -> {
                val fragment = target as BarcodeAppealReasonBottomSheet
                val isLoading = arg0 as Boolean

                (fragment.binding!! as AppealReasonBinding).clLoading.isVisible = isLoading
            }

            1 -> {
                val fragment0 = target as InvoiceWinningTutorial1Fragment

                SelectContentLogger.logSelectContent("載具領獎教學", "沒有我還沒綁定")

                // The argument is ignored here. The request always targets page 1 and uses the
                // invoice id from the fragment's nav arguments.
                fragment0.viewModel.getWinningInvoiceCarrierInfo(
                    targetPage = 1,
                    invId = fragment0.navArgs.invId
                )
            }

            2 -> {
                val dialog = target as ChainedDialog
                dialog.dismiss()
            }
            else -> {
                // Every clickType above 2 falls here.
                val adapter = target as ExploreAdapter

                val event = arg0 as ExploreClickEventInfo
                adapter.onItemClickEvent(event)
            }
        }
    }
}
