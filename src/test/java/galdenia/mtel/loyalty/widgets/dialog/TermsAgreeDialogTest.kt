package galdenia.mtel.loyalty.widgets.dialog

import android.webkit.WebView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 2: a member who has not agreed to the current terms gets them on start; agreeing is sent and its time kept. */
@RunWith(RobolectricTestRunner::class)
class TermsAgreeDialogTest {

    @Test
    fun memberAgreesToTheTermsOnStart() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0966000222")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val dialog = Screens.waitFor {
            Screens.withText(app.getString(R.string.all_confirm))?.performClick() // the device warning
            splash.supportFragmentManager.findFragmentByTag("TermsAgreeDialog") as? TermsAgreeDialog
        }
        assertNotNull("the terms are shown", dialog)
        val page = Screens.find(dialog!!.requireView()) { it is WebView } as WebView
        // The terms page's own script calls the app's bridge when the member taps agree.
        assertTrue("the stand-in's page calls it", dialog.termsInfo!!.termsHtml.contains("qmonster.agreeToTermsHandler("))
        (shadowOf(page).getJavascriptInterface("qmonster") as TermsAgreeDialog.TermsJsInterface).agreeToTermsHandler("")
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.startsWith("POST /v2/terms/agree -> 2000") } })
        assertTrue("the agree time is kept", AppPrefs.getTermsAgreeTime(app).isNotEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
