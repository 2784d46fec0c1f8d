package galdenia.mtel.loyalty.einvoicesync.worker

import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 28: a paper invoice typed in while offline is kept in the offline table; the
 * OfflineInvoiceSyncWorker, created by the application's worker factory, uploads it to the backend
 * and marks it done.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineInvoiceSyncWorkerTest {

    @Test
    fun offlineInvoiceIsUploadedAndMarked() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        val repository = app.offlineInvSyncRepository
        val date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        runBlocking { repository.insertOfflineHandTraditionInvRecord(120, "AB12345678", date, "早餐") }
        assertEquals(1, runBlocking { repository.offlineHandTraditionInvRecordDao.getAllRecords() }.size)

        val request = OneTimeWorkRequestBuilder<OfflineInvoiceSyncWorker>().build()
        assertEquals(ListenableWorker.Result.success(), Workers.run(app, request))

        assertTrue("the stand-in took the upload", Screens.waitFor(5_000) { Backend.log.any { it.endsWith("traditionInvoiceManualInput -> 2000") }.takeIf { it } } == true)
        assertEquals(0, runBlocking { repository.offlineHandTraditionInvRecordDao.getAllRecords() }.size)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
