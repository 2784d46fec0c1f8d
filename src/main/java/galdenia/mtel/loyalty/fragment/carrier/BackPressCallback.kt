/*
 * Handles a back press for the barcode login fragment. If the host activity is a
 * CarrierApplyActivity, it calls handleBackNavigation; any other host ignores the press.
 */
package galdenia.mtel.loyalty.fragment.carrier

import androidx.activity.OnBackPressedCallback
import galdenia.mtel.loyalty.activity.CarrierApplyActivity

class BackPressCallback(private val fragment: CarrierApplyLoginBarcodeFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val activity = fragment.requireActivity()
        if (activity is CarrierApplyActivity) {
            activity.handleBackNavigation()
        }
    }
}
