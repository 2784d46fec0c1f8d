/*
 * Records that one of three barcode widgets is present, picked by step, by setting its flag in
 * AppPrefs. It then shows a check toast and refreshes the fragment's widget-setting visibility.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.CarrierActionCallback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.method.api.AppPrefs

class CarrierBindResultAction(
    private val fragment: PhoneBarcode3Fragment,
    private val step: Int
) : () -> Unit {
    override fun invoke() {
        val icon = R.drawable.ic_green_check
        when (step) {
            0 -> {
                AppPrefs.setHadCarrierBarcodeWidget(fragment.context, true)
                val ctx = fragment.context
                val title = ctx.getString(R.string.enable_carrier_barcode)
                val msg = fragment.context.getString(R.string.phone_barcode_widget_already_bound)
                // Only step 0 gets a message and an end button, and that button runs
                // CarrierActionCallback with step 1.
                ctx.showCheckToast(title, icon, msg, 0, endBtnAction = { CarrierActionCallback(fragment, 1).invoke() })
            }
            1 -> {
                AppPrefs.setHadPhoneBarcodeWidget(fragment.context, true)
                val ctx = fragment.context
                ctx.showCheckToast(ctx.getString(R.string.enable_carrier_barcode), icon, "", 0)
            }
            2 -> {
                AppPrefs.setHadStatusBarcodeWidget(fragment.context, true)
                val ctx = fragment.context
                ctx.showCheckToast(ctx.getString(R.string.enable_carrier_barcode), icon, "", 0)
            }
        }
        // Runs for every step, so a step outside 0 to 2 sets no flag and shows no toast but still
        // refreshes visibility.
        fragment.updateWidgetSettingVisibility()
    }
}
