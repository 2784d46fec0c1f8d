package galdenia.mtel.loyalty

import android.app.Activity
import galdenia.mtel.loyalty.testing.Backend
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
 * The start: the backend stand-in (stubs/server) runs on this machine, the manifest's launcher
 * activity is started as the launcher does, a user acknowledges what it shows, and what the
 * screens show is printed, with every screen the start hands on to (one). README: `mvn test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsSplashAndMovesOn() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher", launch)
        assertEquals("galdenia.mtel.loyalty.activity.SplashActivity", launch!!.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(type, launch).setup().get()
        val next = Screens.startScreens(splash, app.getString(R.string.all_confirm))
        assertEquals("a new user's start hands on once, to the intro",
            listOf("galdenia.mtel.loyalty.activity.LottieAppIntroActivity"), next.map { it.component?.className })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
