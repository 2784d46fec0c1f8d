/*
 * Dialog confirm action that reacts to a carrier API error raised on the register screen, choosing
 * its step by the exception subtype. A busy error sends the user to the main screen, a repeat
 * error opens the login screen with the phone number already typed, and an OTP-not-yet error
 * stores a time before moving to the next step. Any other subtype does nothing.
 */
package galdenia.mtel.loyalty.fragment.carrier

import androidx.navigation.fragment.findNavController
import bundle.BundleBuilder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.expiryTimeMillis
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import java.util.Date

class CarrierApiErrorHandler(
    val apiError: CarrierApiErrorException,
    val registerFragment: CarrierApplyRegisterFragment
) : ClickAction() {
    override fun onConfirmed() {
        when (apiError) {
            is CarrierApiErrorException.MOFBusyErrorException -> {
                registerFragment.navigateToMain()
            }

            is CarrierApiErrorException.CarrierRepeatErrorException -> {
                val binding = registerFragment.binding

                val safeActionBundle = BundleBuilder.bundleOf(
                    "carrierRegisterPhoneNum" to binding.phoneInput.content
                )

                registerFragment.findNavController().navigate(
                    R.id.action_carrierApplyRegisterFragment_to_carrierApplyLoginFragment,
                    safeActionBundle,
                    null
                )

                // Only this branch clears the view model's error; the other branches leave it set.
                registerFragment.viewModel.clearApiError()
            }

            is CarrierApiErrorException.CarrierOtpNotYetErrorException -> {
                // The current time in milliseconds is turned into a string and passed through
                // expiryTimeMillis, and that result is saved as the OTP time before navigating on.
                AppPrefs.setCarrierOtpTime(
                    registerFragment.requireContext(),
                    Date().time.toString().expiryTimeMillis()
                )

                registerFragment.navigateNext()
            }

            else -> {}
        }
    }
}
