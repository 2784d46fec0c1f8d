package galdenia.mtel.loyalty.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10: a short invite link opens the app; the link is resolved and its invite code kept for sign-up. */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {

    @Test
    fun shortInviteLinkIsResolvedAndItsCodeStored() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/invite"))
            .setClass(app, SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()

        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        assertEquals("QM000001", Screens.waitFor { prefs.getString("invite_code", null) })
        assertEquals("https://www.example.com/loyalty/app?page_no=A01&invite_code=QM000001", AppPrefs.getInviteLinkUrl(app))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
