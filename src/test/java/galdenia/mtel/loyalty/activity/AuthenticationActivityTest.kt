package galdenia.mtel.loyalty.activity

import android.content.Context
import android.content.Intent
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 5: a new user types a phone number, then the code sent by SMS, and is signed in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    private fun type(id: Int, text: String) {
        val field = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<EditText>(id) } }
        assertNotNull("the screen shows field " + id, field)
        field!!.setText(text)
    }

    private fun tap(id: Int) {
        val view = Screens.roots().firstNotNullOfOrNull { it.findViewById<android.view.View>(id) }
        assertNotNull("the screen shows button " + id, view)
        view!!.performClick()
    }

    @Test
    fun phoneAndSmsCodeSignTheMemberIn() {
        val app = RuntimeEnvironment.getApplication()
        val phone = "0922333444"
        Robolectric.buildActivity(AuthenticationActivity::class.java, Intent(app, AuthenticationActivity::class.java)).setup()
        type(R.id.et_phone_number, phone)
        tap(R.id.btn_register)
        val code = Backend.otpFor(phone)
        type(R.id.edtSendOtp1, code.substring(0, 1))
        listOf(R.id.edtSendOtp2, R.id.edtSendOtp3, R.id.edtSendOtp4, R.id.edtSendOtp5, R.id.edtSendOtp6)
            .forEachIndexed { i, id -> type(id, code.substring(i + 1, i + 2)) }
        tap(R.id.cl_nextextendedfab)
        val member = Screens.waitFor { AppPrefs.getMemberId(app).ifEmpty { null } }
        assertNotNull("the member id is stored", member)
        assertEquals(phone, Screens.waitFor { AppPrefs.getPrefs(app).getString("phone_number", null) })
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        assertTrue("the tokens are stored", Screens.waitFor { prefs.getLong("ATRefreshTime", 0L).takeIf { it > 0 } } != null)
        assertTrue(Backend.log.any { it.startsWith("POST /v2/oauth/loginWithOtpProof -> 2000") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
