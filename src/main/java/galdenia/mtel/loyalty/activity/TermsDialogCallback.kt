/*
 * Callback whose branch number picks the behaviour. Branch 0 takes a terms result on the splash
 * screen: if the terms are agreed, it navigates onward; if not, it shows the terms dialog unless
 * one is already showing, then clears the view model's terms value. Any other branch shows an API
 * error using the ComposeView's context and dismisses the badge detail dialog.
 */
package galdenia.mtel.loyalty.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.ui.platform.ComposeView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.AchievementBadgeDetailDialogFragment
import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import galdenia.mtel.loyalty.widgets.dialog.TermsAgreeDialog

class TermsDialogCallback(private val view: KeyEvent.Callback, private val model: Any, private val branch: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val activity = view as SplashActivity
                val model = model as SplashViewModel
                val termsResult = value as TermsAgreementInfo?
                if (termsResult != null) {
                    if (termsResult.isAgreed) {
                        activity.navigateNext()
                    } else {
                        val termsDialog = activity.supportFragmentManager
                            .findFragmentByTag("TERMS_AGREE_DIALOG")
                        // The tag lookup keeps a repeated delivery from stacking a second terms
                        // dialog.
                        if (termsDialog == null) {
                            val termsAgreeDialog = TermsAgreeDialog()
                            val bundle = Bundle()
                            // The result travels to the dialog as a Parcelable under
                            // ARG_TERMS_INFO.
                            bundle.putParcelable("ARG_TERMS_INFO", termsResult)
                            termsAgreeDialog.arguments = bundle
                            termsAgreeDialog.show(
                                activity.supportFragmentManager,
                                "TERMS_AGREE_DIALOG")
                        }
                    }
                    // After the reset, the null value reaches the null check above and does
                    // nothing further.
                    model.termsAgreementInfo.value = null
                }
            }

            else -> {
                val fragment = model as AchievementBadgeDetailDialogFragment
                // On this branch, the value must be a non-null Exception, or the cast throws.
                val e = value as Exception
                e.showErrorDialog((view as ComposeView).context)
                // The dialog is dismissed after the error dialog is requested.
                fragment.dismiss()
            }
        }
    }
}
