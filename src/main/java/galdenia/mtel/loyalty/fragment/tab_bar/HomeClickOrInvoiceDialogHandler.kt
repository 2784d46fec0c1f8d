/*
 * Handles two callbacks, chosen by actionType. Branch 0 takes the clicked View on the home
 * fragment, logs a select-content event, calls onBarcodeClick and then the static
 * showBarcodeDialog. Any other value takes a list of LoveCodeInfo for the invoice detail fragment.
 * When that list has items, it builds a LoveCodeDialog tied to the fragment through a holder,
 * stores it in loadingDialog and shows it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragmentHolder
import galdenia.mtel.loyalty.widgets.dialog.LoveCodeDialog
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import base.BaseFragment
import java.util.ArrayList

class HomeClickOrInvoiceDialogHandler(
    val host: BaseFragment,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                val instance = host as NewHomeFragment
                val anyBeacon = p1 as View
                // The event is logged before either barcode call is made.
                SelectContentLogger.logSelectContent("首頁", "點擊條碼")
                instance.onBarcodeClick()

                NewHomeFragment.showBarcodeDialog(instance)
            }
            else -> {
                val instance = host as InvoiceDetailFragment
                val anyBeacon = p1 as MutableList<LoveCodeInfo>?
                if (anyBeacon == null || anyBeacon.isEmpty()) return

                val actBeacon = instance.activity
                val extraBeacon = InvoiceDetailFragmentHolder()
                // The holder carries the fragment and becomes the dialog's callback below.
                extraBeacon.fragment = instance

                val appBeacon = LoveCodeDialog(actBeacon, false).apply {
                    // Fresh empty lists, isLoading and the callback are all set before
                    // setupLoveCodes receives the activity and the list.
                    allLoveCode = ArrayList()
                    filterLoveCode = ArrayList()
                    isLoading = true
                    callback = extraBeacon
                    setupLoveCodes(actBeacon, anyBeacon)
                }
                // The dialog is stored in the fragment's field before show() is called.
                instance.loadingDialog = appBeacon
                appBeacon.show()
            }
        }
    }
}
