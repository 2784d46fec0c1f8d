/*
 * Confirm action for a two-button dialog on the send-code carrier screen: confirming asks the
 * fragment's view model again for the general carrier code with its phone number and carrier
 * verify code, passing true last.
 */
package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

class CarrierApplySendCodeDialogAction(val fragment: CarrierApplySendCodeFragment, val dialog: TwoButtonDialog) :
    ClickAction() {
    override fun onConfirmed() {
        fragment.viewModel.getGeneralCarrierCodeResult(
            dialog.context,
            fragment.phoneNumber,
            fragment.carrierVerifyCode,
            true
        )
    }
}
