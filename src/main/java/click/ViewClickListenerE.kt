package click

import android.view.View
import galdenia.mtel.loyalty.fragment.carrier.ActionInvoker
import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyLoginBarcodeFragment

/**
 * The switch link of the mobile barcode login page: keeps what was typed and leaves for the main
 * page (ActionInvoker kind 0 saves the inputs, then opens it).
 */
class ViewClickListenerE(private val fragment: CarrierApplyLoginBarcodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActionInvoker(fragment, 0).invoke()
    }
}
