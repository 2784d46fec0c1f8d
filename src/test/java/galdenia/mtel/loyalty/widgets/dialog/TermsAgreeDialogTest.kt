package galdenia.mtel.loyalty.widgets.dialog

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A member who has not agreed to the current terms gets them on start, before Splash moves on; agreeing is
 * sent and its time kept, closing sends nothing; either way the start then hands on once.
 */
@RunWith(RobolectricTestRunner::class)
class TermsAgreeDialogTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun agreed() = Backend.log.count { it.startsWith("POST /v2/terms/agree -> 2000") }

    /** Starts phone's app from the launcher until the terms show; returns Splash, which has not moved on yet. */
    private fun termsOnStart(phone: String, button: String): SplashActivity {
        Member.signIn(phone)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val dialog = Screens.waitFor {
            Screens.withText(app.getString(R.string.all_confirm))?.performClick() // the device warning
            splash.supportFragmentManager.findFragmentByTag("TermsAgreeDialog") as? TermsAgreeDialog
        }
        assertNotNull("the terms are shown", dialog)
        assertNull("before Splash moves on", shadowOf(splash).nextStartedActivity)
        // The terms page's own script calls the app's bridge when the member taps agree or close.
        assertTrue("the stand-in's page calls it", dialog!!.termsInfo!!.termsHtml.contains("qmonster.$button("))
        return splash
    }

    @Test
    fun memberAgreesToTheTermsOnStart() {
        val splash = termsOnStart("0955200201", "agreeToTermsHandler")
        val sent = agreed()
        assertEquals(listOf(CarrierApplyActivity::class.java.name),
            Screens.startScreens(splash, app.getString(R.string.all_confirm)).map { it.component?.className })
        assertNotNull(Screens.waitFor { agreed().takeIf { it == sent + 1 } })
        assertTrue("the agree time is kept", AppPrefs.getTermsAgreeTime(app).isNotEmpty())
    }

    @Test
    fun closingTheTermsSendsNothing() {
        val splash = termsOnStart("0955200202", "closeHandler")
        val sent = agreed()
        assertEquals(listOf(CarrierApplyActivity::class.java.name),
            Screens.startScreens(splash, app.getString(R.string.all_confirm), agreeTerms = false).map { it.component?.className })
        assertEquals("closing sends no agreement", sent, agreed())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
