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

/** Job 1: a signed-in member opens the app; Splash checks terms, carrier card and offline state with the backend and, with no carrier card yet, opens the carrier apply journey. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun signedInMemberIsCheckedAndRoutedOn() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0933444555") // a new member: no carrier card yet
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val next = Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        println("NEXT: " + next?.component?.className)
        assertTrue(Backend.log.any { it.startsWith("POST /v2/member/getMemberCarrierCardNo -> 2000") })
        assertEquals(CarrierApplyActivity::class.java.name, next?.component?.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
