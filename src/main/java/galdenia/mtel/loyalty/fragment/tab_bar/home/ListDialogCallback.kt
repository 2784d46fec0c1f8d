/*
 * Second shared callback whose type selects the behaviour. Type 0 finishes the activity hosting a
 * message channel detail screen. Any other type takes a list for the phone barcode screen. When
 * the list is non-empty and the fragment holds no info dialog, it builds a LoveCodeDialog around
 * the list, stores it as infoDialog and shows it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import base.BaseFragment
import galdenia.mtel.loyalty.fragment.niq_barcode.ScanOrPhoneDismissListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeFragmentHolder
import galdenia.mtel.loyalty.widgets.dialog.LoveCodeDialog

internal class ListDialogCallback(
    private val target: BaseFragment,
    private val type: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?) {
        when(type) {
            0 -> {
                val fragment = target as MessageChannelDetailFragment
                fragment.activity?.let { it.finish() }
            }
            else -> {
                val fragment = target as PhoneBarcode3Fragment
                // Element type is left open; the dialog takes the list as delivered
                val list = any as List<Nothing>
                // Holding the dialog in infoDialog is what stops a second delivery from opening a
                // second dialog.
                if (list.isNotEmpty() && fragment.infoDialog == null) {
                    val hostActivity = fragment.hostActivity
                    val callback = PhoneBarcodeFragmentHolder(fragment)
                    val codeDialog = LoveCodeDialog(hostActivity, false)
                    // The dialog starts with empty lists and in the loading state, before
                    // setupLoveCodes receives the list.
                    codeDialog.allLoveCode = ArrayList()
                    codeDialog.filterLoveCode = ArrayList()
                    codeDialog.isLoading = true
                    codeDialog.callback = callback
                    codeDialog.setupLoveCodes(hostActivity, list)
                    // infoDialog is set before the dismiss listener is attached and before show,
                    // so the check above already sees it.
                    fragment.infoDialog = codeDialog
                    codeDialog.setOnDismissListener(
                        ScanOrPhoneDismissListener(
                            fragment,
                            1
                        )
                    )
                    fragment.infoDialog?.show()
                }
            }
        }
    }
}
