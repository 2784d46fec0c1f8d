/*
 * Runs after a barcode-widget update. It shows a check toast with the update-success text, then
 * clears one stored widget flag chosen by mode.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.method.api.AppPrefs

internal class PhoneBarcodeModeAction(
    private val fragment: PhoneBarcode3Fragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        val context = fragment.context
        context.showCheckToast(context.getString(R.string.mine_barcode_success_update_widget), R.drawable.icon_check_green, "", 2)

        // Mode 0 clears the phone flag, 1 the status flag and 2 the carrier flag; any other mode
        // clears none.
        when (mode) {
            0 -> AppPrefs.setHadPhoneBarcodeWidget(fragment.context, false)
            1 -> AppPrefs.setHadStatusBarcodeWidget(fragment.context, false)
            2 -> AppPrefs.setHadCarrierBarcodeWidget(fragment.context, false)
        }
    }

}
