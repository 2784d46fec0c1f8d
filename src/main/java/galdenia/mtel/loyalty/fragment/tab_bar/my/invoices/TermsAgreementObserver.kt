/*
 * Shows the terms agreement dialog when the observed info reports the terms as not agreed, then
 * resets the view model's termsAgreementInfo to null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.os.Bundle
import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import galdenia.mtel.loyalty.widgets.dialog.TermsAgreeDialog

class TermsAgreementObserver(
    private val fragment: InvoiceListFragment,
    private val viewModel: SplashViewModel
) : (TermsAgreementInfo?) -> Unit {

    override fun invoke(info: TermsAgreementInfo?) {
        info?.let {
            // The tag lookup stops a second dialog from stacking when one is already attached; the
            // info is passed to the dialog as a parcelable argument.
            if (!info.isAgreed && fragment.childFragmentManager.findFragmentByTag("TERMS_AGREE_DIALOG") == null) {
                TermsAgreeDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("ARG_TERMS_INFO", info)
                    }
                }.show(fragment.childFragmentManager, "TERMS_AGREE_DIALOG")
            }
            // The reset happens whether or not a dialog was shown, so each value is handled once.
            viewModel.termsAgreementInfo.value = null
        }
    }
}
