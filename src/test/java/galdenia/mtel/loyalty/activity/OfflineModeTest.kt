package galdenia.mtel.loyalty.activity

import android.content.Intent
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 3: a member whose checkOffline answer says simple mode runs offline; a page that stops
 * offline (the store, F01-1) leaves the main screen on home. Normal members run online.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineModeTest {

    @Test
    fun simpleModeRunsOfflineAndStopsTheStore() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0966000111") // the stand-in serves this member in simple mode
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        assertNotNull("the app runs offline", Screens.waitFor { AppPrefs.isOfflineMode(app).takeIf { it } })
        assertTrue(Backend.log.any { it.startsWith("POST /v1/app/checkOffline -> 2000") })

        val intent = Intent(app, MainActivity::class.java).putExtra("page", "F01-1").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertNotNull("home shows", Screens.waitFor { main.getCurrentFragment() as? NewHomeFragment })
        Screens.waitFor(2_000) { null }
        assertEquals("the store stays closed", NewHomeFragment::class.java, main.getCurrentFragment()?.javaClass)
    }

    @Test
    fun normalMembersRunOnlineAndASecondMemberGetsItsOfflineKey() {
        val app = RuntimeEnvironment.getApplication()
        for (phone in listOf("0955300301", "0955300302")) { // two members on one device: the second one's stored offline key is not its own
            Member.signIn(phone)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            assertEquals(1, Screens.startScreens(splash, app.getString(R.string.all_confirm)).size)
            assertFalse("$phone runs online", AppPrefs.isOfflineMode(app))
        }
        val calls = Backend.log.filter { it.startsWith("POST /v1/app/checkOffline ") }.takeLast(2).map { it.substringAfter("-> ") }
        assertEquals("a rejected offline key is fetched anew and the check retried",
            listOf("5403 (offline key)", "2000 (offline key)"), calls)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
