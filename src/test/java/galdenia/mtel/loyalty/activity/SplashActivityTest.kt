package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in member opens the app; Splash checks terms, carrier card and offline state with the backend and
 * hands on once, once the carrier number is known: with no carrier card yet to the carrier apply journey, with one to
 * the main screen; in normal and in simple (offline) mode.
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

    @Test
    fun simpleModeMembersMoveOnOnceTheirCarrierNumberIsKnown() {
        // Simple mode moves on after checkOffline, with no terms check; the stand-in takes a moment for the carrier number.
        val app = RuntimeEnvironment.getApplication()
        for ((phone, screen) in listOf("0966000401" to MainActivity::class.java, "0966000402" to CarrierApplyActivity::class.java)) {
            Member.signIn(phone) // 0966000401 holds carrier /SMP3401, 0966000402 none
            (app as InvoiceMonsterApplication).initApp() // as the sign-in screen does: the repositories take the new member
            fun answered() = Backend.log.count { it.startsWith("POST /v2/member/getMemberCarrierCardNo -> 2000") }
            val before = answered()
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            val next = Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
            assertTrue("$phone: the carrier number is known when Splash moves on", answered() > before)
            assertEquals(screen.name, next?.component?.className)
            assertNull("$phone: Splash moves on once", Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm), 3_000))
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
