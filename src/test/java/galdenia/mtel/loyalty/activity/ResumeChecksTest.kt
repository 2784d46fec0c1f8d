package galdenia.mtel.loyalty.activity

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreFragment
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Coming back from the background checks the version again and queues the API-status worker, which the
 * system runs once its delay is over; its answer (normal mode for this member) reaches the main screen, whose tabs keep their
 * names and open.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeChecksTest {

    private val from = Backend.log.size // the stand-in's log is the test JVM's: count this test's calls
    private fun calls(path: String) = Backend.log.drop(from).count { it.startsWith("POST /$path -> 2000") }

    @Test
    fun returningToTheAppChecksVersionAndApiStatus() {
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn("0912000001")
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)).setup()
        Screens.waitFor { calls("v2/member/checkVersion").takeIf { it > 0 } }
        val versionChecks = calls("v2/member/checkVersion")

        main.pause().stop() // the user leaves the app
        main.restart().resume() // and comes back
        assertNotNull("the version is checked again", Screens.waitFor { calls("v2/member/checkVersion").takeIf { it > versionChecks } })
        val work = Screens.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SYNC_CHECK_API_STATUS").get().firstOrNull() }
        assertEquals(WorkInfo.State.ENQUEUED, work?.state)

        Workers.start(app, InvoiceMonsterApplication.checkApiStatusWorkRequest2) // the system's job scheduler runs it once its delay is over
        assertEquals(true, Screens.waitFor { main.get().mainViewModel!!.flag.value })
        assertEquals(1, calls("v2/sys/appModeSwitch"))
        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("首頁", "發票", "商店", "探索", "更多"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        nav.selectedItemId = R.id.navigation_store
        assertNotNull("the store tab opens", Screens.waitFor { main.get().getCurrentFragment() as? StoreFragment })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
