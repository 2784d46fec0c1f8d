package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.widgets.dialog.WebContentDialog

/**
 * The register page's counterpart of TermsInfoHandler: terms given as HTML are confirmed in a
 * dialog before the registration with OTP is sent; other terms send it at once. A null value is
 * the reset written in onDestroyView and does nothing.
 */
class RegisterTermsInfoHandler(
    private val viewModel: CarrierApplyViewModel,
    private val fragment: CarrierApplyRegisterFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val termsInfo = value as TermsInfo? ?: return
        val context = fragment.context ?: return
        // Read now, so the confirm sends these values and not any later edits.
        val phone = fragment.binding.etPhoneNumber.content
        val email = fragment.binding.etEmail.content
        val verifyCode = fragment.binding.etVerifyCode.content
        val submit = { viewModel.fetchRegisterCarrierWithOtp(context, phone, email, verifyCode, "", false) }
        val termsHtml = termsInfo.termHtml
        if (termsHtml.isNullOrEmpty() || !CommonUtils.containsHtml(termsHtml)) {
            submit()
        } else {
            WebContentDialog(context, termsHtml).also { it.dismissCallback = submit }.show()
        }
    }
}
