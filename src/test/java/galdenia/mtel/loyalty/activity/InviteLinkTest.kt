package galdenia.mtel.loyalty.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A short link opens the app and is resolved; an invite link's code is kept for sign-up, a store link opens
 * the Store tab; each start hands on once.
 */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens link as the browser does (Splash is the app's link entry) and returns every screen the start hands on to. */
    private fun open(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)
        return Screens.startScreens(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get(), app.getString(R.string.all_confirm))
    }

    @Test
    fun shortInviteLinkIsResolvedAndItsCodeStored() {
        assertEquals(listOf(LottieAppIntroActivity::class.java.name), open("https://www.example.com/invite").map { it.component?.className })
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        assertEquals("QM000001", prefs.getString("invite_code", null))
        assertEquals("https://www.example.com/loyalty/app?page_no=A01&invite_code=QM000001", AppPrefs.getInviteLinkUrl(app))
    }

    @Test
    fun storeLinkOpensTheStoreTab() {
        Member.signIn("0912000001")
        val next = open("https://www.example.com/store")
        assertEquals(listOf(MainActivity::class.java.name), next.map { it.component?.className })
        Robolectric.buildActivity(MainActivity::class.java, next[0]).setup()
        assertNotNull("the store lists the seed's commodities", Screens.waitFor { Screens.withText("咖啡兌換券") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
