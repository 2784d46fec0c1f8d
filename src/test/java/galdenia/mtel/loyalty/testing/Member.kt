package galdenia.mtel.loyalty.testing

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in member for tests: signs in through the app's own sign-in code (the
 * AuthenticationViewModel the sign-in screens use: TokenRepository requests an OTP, verifies the
 * code the stand-in sent, logs in with the proof and stores member id and tokens in preferences),
 * with the code read from the backend stand-in's log. Backend.start() must run in @BeforeClass
 * (before the app is created, since the app reads the backend address once).
 */
object Member {
    /** Signs phone in and returns the member id the app stored. */
    fun signIn(phone: String = "0912345678", inviteCode: String = ""): String {
        val app = RuntimeEnvironment.getApplication()
        val model = AuthenticationViewModel(app)
        model.requestOtp(phone, inviteCode, false)
        Screens.waitFor { model.otpRequestResult.value ?: model.errorLiveData.value?.let { throw it } }
            ?: error("no OTP request answer for $phone")
        val sent = Backend.log.size
        model.verifyOtp(Backend.otpFor(phone))
        Screens.waitFor { model.loginSuccess.value ?: model.errorLiveData.value?.let { throw it } }
            ?: error("sign-in of $phone did not finish")
        val id = AppPrefs.getMemberId(app)
        // The app's first call after sign-in (the openApp event) fetches the auth key it goes on with: a page that
        // called before then would meet the old key, which no user is quick enough to do.
        Screens.waitFor { Backend.log.drop(sent).firstOrNull { it == "EVENT $id member openApp" } }
        return id
    }

    /** Types in the signed-in member's paper invoices (Home's manual entry), feeds them on Home and closes its result; returns Main. */
    fun feedTyped(numbers: List<String>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val typed = Backend.log.size
        for (number in numbers) HomeViewModel(app).traditionInvoiceManualInput(app, number, "2026-12-12", false, "", 100)
        Screens.waitFor { Backend.log.drop(typed).filter { "traditionInvoiceManualInput" in it }.takeIf { it.size == numbers.size } }
            ?: error("not all of $numbers were typed in")
        val main = Screens.openMain()
        Screens.tap(Screens.waitFor { main.findViewById<View>(R.id.cl_feedable)?.takeIf { it.isShown } })
        Screens.waitFor { Backend.log.drop(typed).firstOrNull { "feedInvoices -> 2000" in it } }
        Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.btnClose) }?.performClick()
        return main
    }
}
