/*
 * Handles the view model's login result: on true it logs a success event, navigates to the
 * set-password screen and clears the value.
 */
package galdenia.mtel.loyalty.fragment.authentication

import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel

internal class OtpLoginObserver(
    private val viewModel: AuthenticationViewModel,
    private val fragment: VerificationFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean? == true) {
            viewModel.logEvent("otpProofLoginSuccess")
            fragment.findNavController().navigate(R.id.action_navigate_to_set_password)
            // Resetting to null keeps a redelivered true from navigating a second time.
            viewModel.loginSuccess.value = null
        }
    }
}
