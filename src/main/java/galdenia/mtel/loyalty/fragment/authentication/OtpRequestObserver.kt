package galdenia.mtel.loyalty.fragment.authentication

import android.widget.Toast
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel

internal class OtpRequestObserver(
    private val viewModel: AuthenticationViewModel,
    private val fragment: VerificationFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or false value is ignored.
        if (p1 as Boolean? == true) {
            viewModel.logEvent("otpRequestSuccess")
            fragment.context?.let {
                Toast.makeText(
                    it,
                    it.getString(R.string.auth_toast_message_we_have_sent_otp),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // A successful request restarts the countdown, shows the code group and clears all six
            // digit fields.
            fragment.countdownTimer.start()
            fragment.updateCodeGroupVisibility(true)
            fragment.binding!!.apply {
                etCode1.setText("")
                etCode2.setText("")
                etCode3.setText("")
                etCode4.setText("")
                etCode5.setText("")
                etCode6.setText("")
            }
            // Reset to null so LiveData does not redeliver this success to a new observer.
            viewModel.otpRequestResult.value = null
        }
    }
}
