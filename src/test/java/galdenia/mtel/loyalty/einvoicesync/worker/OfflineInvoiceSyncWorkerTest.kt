package galdenia.mtel.loyalty.einvoicesync.worker

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.home.ManualInvoiceEntryTest.Companion.openTraditionTab
import galdenia.mtel.loyalty.fragment.tab_bar.home.ManualInvoiceEntryTest.Companion.typePaper
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A paper invoice typed in while offline (manual entry, AnyActivity type 1) is kept in the
 * offline table with its amount and comment; the OfflineInvoiceSyncWorker, created by the
 * application's worker factory, uploads it to the backend and marks it done.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineInvoiceSyncWorkerTest {

    @Test
    fun offlineInvoiceIsUploadedAndMarked() {
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn("0966000111") // served in simple mode: Splash turns the app offline
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        // A false flag becomes null through takeIf, so the wait lasts until offline mode is set.
        assertNotNull(Screens.waitFor { AppPrefs.isOfflineMode(app).takeIf { it } })
        // Only the manual entry page from the returned pair is needed.
        val (_, page) = openTraditionTab()
        typePaper(page, "CD24681357", "88", "晚餐")
        val repository = app.offlineInvSyncRepository
        // single() fails unless exactly one record was kept. The amount is compared as text, so
        // "88" must match its toString.
        val kept = runBlocking { repository.offlineHandTraditionInvRecordDao.getAllRecords() }.single()
        assertEquals(listOf("CD24681357", "88", "晚餐"), listOf(kept.invNum, kept.amount.toString(), kept.comment))

        val request = OneTimeWorkRequestBuilder<OfflineInvoiceSyncWorker>().build()
        assertEquals(ListenableWorker.Result.success(), Workers.run(app, request))

        assertTrue("the stand-in took the upload", Screens.waitFor(5_000) { Backend.log.any { it.endsWith("traditionInvoiceManualInput -> 2000") }.takeIf { it } } == true)
        // The invoice counts as done once getAllRecords no longer returns its row.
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
