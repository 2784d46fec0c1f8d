/*
 * Runs two housekeeping workers end to end under Robolectric and checks what each leaves behind.
 * The channel cleanup is given one message seven months old and one a month old, stored through
 * the app's injected repository, and only the newer one may remain. The file deleter is given a
 * cached file's path as input data, and the file must be gone afterwards. Both requests go through
 * runToEnd, which passes the application to the shared Workers helper so the worker is built as
 * the app builds it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.worker

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import app.chat.ChannelMessage
import app.di.AppComponent
import galdenia.mtel.loyalty.einvoicesync.worker.DeleteFileWorker
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The housekeeping workers run through WorkManager with the application's own worker
 * factory (Configuration.Provider), as the application and ImageDownloader enqueue them.
 */
@RunWith(RobolectricTestRunner::class)
class HousekeepingWorkersTest {
    /**
     * Robolectric's application; the tests cast it to both InvoiceMonsterApplication and
     * InjectedApplication, so a class that isn't both fails with a ClassCastException.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Creates the worker with the application's worker factory, as WorkManager does, and runs it. */
    private fun runToEnd(request: OneTimeWorkRequest): ListenableWorker.Result {
        // The !! makes a null result fail here instead of reaching the assertion.
        return Workers.run(app as InvoiceMonsterApplication, request)!!
    }

    @Test
    fun channelCleanupDeletesMessagesOlderThanSixMonths() {
        val dao = (app as app.di.InjectedApplication).let { it.generatedComponent() as AppComponent }.loyaltyRepoProvider.get()
        // The timestamps are written with the worker's own formatter, so the stored strings are in
        // the format the worker uses.
        val format = ChannelCleanupWorker.timestampFormatter
        // Both ages come from this one clock reading: at seven months and one month, the six-month
        // cutoff falls between the two messages.
        val now = ZonedDateTime.now(ZoneId.of("Asia/Taipei"))
        runBlocking {
            dao.insertMessages(listOf(
                ChannelMessage(1, 1, 11, "m1", "text", "old", now.minusMonths(7).format(format)),
                ChannelMessage(1, 2, 12, "m1", "text", "new", now.minusMonths(1).format(format))))
        }
        assertEquals(ListenableWorker.Result.success(), runToEnd(OneTimeWorkRequestBuilder<ChannelCleanupWorker>().build()))
        val left = runBlocking { dao.getMessages(1, "m1", "0000", 10, 0) }.map { it.content }
        assertEquals(listOf("new"), left)
    }

    @Test
    fun deleteFileWorkerRemovesTheDownloadedImage() {
        val file = File(app.cacheDir, "campaign.png").apply { writeText("png") }
        val request = OneTimeWorkRequestBuilder<DeleteFileWorker>()
            .setInputData(Data.Builder().putString("key_file_path", file.absolutePath).build()).build()
        assertEquals(ListenableWorker.Result.success(), runToEnd(request))
        // A success result alone is not enough; the file itself must be gone.
        assertFalse(file.exists())
    }
}
