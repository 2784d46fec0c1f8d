/*
 * Handles a click for one of two hosts, chosen by kind. Kind 0 treats target as a
 * QrCodeManualFragment and opens the WHAT_IS_INV_VERIFY FAQ. Any other kind treats it as a
 * FeedInvoiceDialog, forwards the click to its view model and dismisses it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import galdenia.mtel.loyalty.utils.FaqAccessType
import galdenia.mtel.loyalty.utils.PageLauncher
import galdenia.mtel.loyalty.widgets.dialog.FeedInvoiceDialog

class FaqClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as QrCodeManualFragment
                PageLauncher.openFaq(fragment.context, FaqAccessType.FreshDesk.WHAT_IS_INV_VERIFY)
            }
            else -> {
                val dialog = target as FeedInvoiceDialog
                dialog.context?.let { dialog.homeViewModel.onFeedInvoiceClick(it) }
                dialog.dismiss()
            }
        }
    }
}
