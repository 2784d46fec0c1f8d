package galdenia.mtel.loyalty.testing

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in member for tests: signs in through the app's own sign-in code (the
 * AuthenticationViewModel the sign-in screens use: TokenRepository requests an OTP, verifies the
 * code the stand-in sent, logs in with the proof and stores member id and tokens in preferences),
 * with the code read from the backend stand-in's log. Call after Backend.start().
 */
object Member {
    /** Signs phone in and returns the member id the app stored. */
    fun signIn(phone: String = "0912345678", inviteCode: String = ""): String {
        val app = RuntimeEnvironment.getApplication()
        val model = AuthenticationViewModel(app)
        model.requestOtp(phone, inviteCode, false)
        Screens.waitFor { model.otpRequestResult.value ?: model.errorLiveData.value?.let { throw it } }
            ?: error("no OTP request answer for $phone")
        model.verifyOtp(Backend.otpFor(phone))
        Screens.waitFor { model.loginSuccess.value ?: model.errorLiveData.value?.let { throw it } }
            ?: error("sign-in of $phone did not finish")
        return AppPrefs.getMemberId(app)
    }
}
