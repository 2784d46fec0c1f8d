package galdenia.mtel.loyalty.fragment.carrier

import android.content.Context

/**
 * Runs when the terms shown before a mobile barcode login are confirmed: the carrier code is then
 * requested with the phone number and verify code read when the dialog opened.
 */
class LoginPolicyConfirmListener(
    private val fragment: CarrierApplyLoginBarcodeFragment,
    private val context: Context,
    private val phoneNo: String,
    private val verifyCode: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getGeneralCarrierCodeResult(context, phoneNo, verifyCode, false)
    }
}
