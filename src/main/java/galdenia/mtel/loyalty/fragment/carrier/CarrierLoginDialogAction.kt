/*
 * Confirm action for a two-button dialog that asks the barcode login view model for the general
 * carrier code again. It uses the phone number and password currently typed and passes true as the
 * final argument.
 */
package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

class CarrierLoginDialogAction(
    val loginBarcodeFragment: CarrierApplyLoginBarcodeFragment,
    val dialog: TwoButtonDialog
) : ClickAction() {
    override fun onConfirmed() {
        loginBarcodeFragment.apply {
            viewModel.getGeneralCarrierCodeResult(
                dialog.context,
                binding.phoneInput.content,
                binding.passwordInput.content,
                true
            )
        }
    }
}
