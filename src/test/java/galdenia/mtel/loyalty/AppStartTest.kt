package galdenia.mtel.loyalty

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * The start: the backend stand-in (stubs/server) runs on this machine, the manifest's launcher
 * activity is started as the launcher does, a user acknowledges what it shows, and what the
 * screens show is printed. README: `mvn test -Dtest=AppStartTest`.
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
        val next = runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        println("next: " + next?.component?.className)
        assertNotNull("the splash hands on to the next screen", next)
    }

    /** Lets the app and its requests run, printing each new screen and pressing a dialog's confirm. */
    private fun runUntilNextScreen(activity: Activity, confirm: String): Intent? {
        var shown = ""
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            val roots = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
            val screen = roots.joinToString(" | ") { texts(it).joinToString(" / ") }
            if (screen != shown) println("screen (" + activity.javaClass.simpleName + "): " + screen)
            shown = screen
            roots.filter { it !== activity.window.decorView }
                .firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == confirm && v.hasOnClickListeners() } }
                ?.performClick() ?: Thread.sleep(100)
        }
        return null
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    companion object {
        private const val KEY = "0123456789abcdef0123456789abcdef"
        private const val OFFLINE_KEY = "fedcba9876543210"
        private var server: Process? = null

        /** Starts the backend stand-in on a free port and points the app's key and hosts at it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val java = System.getProperty("java.home") + "/bin/java"
            val process = ProcessBuilder(java, "stubs/server/BackendServer.java").redirectErrorStream(true)
                .apply { environment()["LOYALTY_AES_KEY"] = KEY; environment()["LOYALTY_AES_OFFLINE_KEY"] = OFFLINE_KEY; environment()["LOYALTY_BACKEND_PORT"] = "0" }
                .start()
            server = process
            val out = BufferedReader(InputStreamReader(process.inputStream))
            val first = out.readLine() ?: error("backend stand-in did not start")
            val port = Regex("localhost:(\\d+)").find(first)?.groupValues?.get(1) ?: error(first)
            Thread { out.forEachLine { println("backend: $it") } }.apply { isDaemon = true }.start()
            System.setProperty("loyalty.aes.key", KEY)
            System.setProperty("loyalty.aes.offline.key", OFFLINE_KEY)
            System.setProperty("loyalty.backend", "http://localhost:$port")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server?.destroy()
        }
    }
}
