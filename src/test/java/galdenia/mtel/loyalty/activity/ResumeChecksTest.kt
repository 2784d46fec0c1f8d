package galdenia.mtel.loyalty.activity

import android.content.Intent
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 6: coming back from the background checks the version again and starts the API-status worker. */
@RunWith(RobolectricTestRunner::class)
class ResumeChecksTest {

    private fun calls(path: String) = Backend.log.count { it.startsWith("POST /$path -> 2000") }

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

        // The system's job scheduler runs the queued worker once its delay is over.
        val request = InvoiceMonsterApplication.checkApiStatusWorkRequest2
        assertEquals(ListenableWorker.Result.Success::class.java, Workers.run(app, request)?.javaClass)
        assertEquals(1, calls("v2/sys/appModeSwitch"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
