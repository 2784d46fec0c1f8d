/*
 * Handles a successful OTP request by logging it, showing a toast, starting the countdown,
 * revealing the code inputs and clearing all six digit fields. A null or false value does nothing.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.widget.Toast
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel

internal class OtpRequestObserver(
    private val viewModel: AuthenticationViewModel,
    private val fragment: VerificationFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean? == true) {
            viewModel.logEvent("otpRequestSuccess")
            // The toast is skipped when the fragment has no context, but the remaining steps still
            // run.
            fragment.context?.let {
                Toast.makeText(
                    it,
                    it.getString(R.string.auth_toast_message_we_have_sent_otp),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            fragment.countdownTimer.start()
            fragment.setVerifyCodeGroupVisibility(true)
            fragment.binding!!.apply {
                edtSendOtp1.setText("")
                edtSendOtp2.setText("")
                edtSendOtp3.setText("")
                edtSendOtp4.setText("")
                edtSendOtp5.setText("")
                edtSendOtp6.setText("")
            }
            // Clearing the result stops a repeated delivery from restarting the timer and wiping
            // newly typed digits.
            viewModel.otpRequestResult.value = null
        }
    }
}
