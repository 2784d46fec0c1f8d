package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 1: a signed-in member opens the app; Splash checks terms, carrier card and offline state with the backend and
 * hands on once: with no carrier card yet to the carrier apply journey, with one to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun start(phone: String): List<String?> {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn(phone)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        return Screens.startScreens(splash, app.getString(R.string.all_confirm)).map { it.component?.className }
    }

    @Test
    fun signedInMemberIsCheckedAndRoutedOn() {
        assertEquals("a new member: no carrier card yet", listOf(CarrierApplyActivity::class.java.name), start("0955100101"))
        assertTrue(Backend.log.any { it.startsWith("POST /v2/member/getMemberCarrierCardNo -> 2000") })
    }

    @Test
    fun memberWithCarrierGoesToMain() {
        assertEquals("the seed member holds /ABC1234", listOf(MainActivity::class.java.name), start("0912000001"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
