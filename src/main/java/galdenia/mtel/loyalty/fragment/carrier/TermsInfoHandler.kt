/*
 * Decides, from the terms fetched on barcode login, whether the user must see terms before the
 * carrier code request. Missing, empty or non-HTML terms send the request at once with the zIpTxt
 * and emailTxt contents. Otherwise the terms open in a WebContentDialog, and the same inputs go to
 * LoginPolicyConfirmListener when it is dismissed.
 */
package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.widgets.dialog.WebContentDialog

class TermsInfoHandler(
    private val viewModel: CarrierApplyViewModel,
    private val fragment: CarrierApplyLoginBarcodeFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val termsInfo = value as TermsInfo?
        if (termsInfo != null) {
            val termsHtml = termsInfo.termHtml
            // For example, termHtml that is plain text without markup fails containsHtml, so no
            // dialog is shown and the request goes out directly.
            if (termsHtml.isNullOrEmpty() || !CommonUtils.containsHtml(termsInfo.termHtml)) {
                fragment.context?.let { context ->
                    fragment.binding.apply {
                        viewModel.getGeneralCarrierCodeResult(
                            context,
                            zIpTxt.content,
                            emailTxt.content,
                            false
                        )
                    }
                }
            } else {
                fragment.binding.apply {
                    // Field values are captured when the dialog is built, so edits made while it
                    // is open are not passed on.
                    val phoneNo = zIpTxt.content
                    val email = emailTxt.content
                    val termsHtml2 = termsInfo.termHtml
                    fragment.context?.let { context ->
                        WebContentDialog(context, termsHtml2).also {
                            it.dismissCallback =
                                LoginPolicyConfirmListener(fragment, context, phoneNo, email)
                        }.show()
                    }
                }
            }
        } else {
            // A null terms result behaves like empty terms: the request is sent without a dialog,
            // provided the fragment is attached.
            fragment.context?.let { context ->
                fragment.binding.apply {
                    viewModel.getGeneralCarrierCodeResult(
                        context,
                        zIpTxt.content,
                        emailTxt.content,
                        false
                    )
                }
            }
        }
    }
}
