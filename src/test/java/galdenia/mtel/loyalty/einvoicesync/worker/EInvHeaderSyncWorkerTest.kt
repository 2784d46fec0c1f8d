package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Intent
import android.view.View
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 27: EInvHeaderSyncWorker, made by the application's worker factory as the application enqueues it, downloads the
 * member's carrier invoices from the government e-invoice service and sends them to the SQS queue with the credentials
 * of frontendFetchInvInfo (both stand-ins live in the backend stand-in, their addresses set as settings); the backend
 * files them and the invoice shows in the Invoices tab. A carrier whose verify code was changed at the government is
 * refused there (919) and nothing is queued. With data_source MOFMS both go through the service's proxy (its address the
 * same setting), which checks the carrier (PB2CAPIVAN/Carrier/Aggregate) first.
 */
@RunWith(RobolectricTestRunner::class)
class EInvHeaderSyncWorkerTest {

    private fun sync(app: InvoiceMonsterApplication) {
        val request = OneTimeWorkRequestBuilder<EInvHeaderSyncWorker>().build()
        assertEquals(ListenableWorker.Result.success(), Workers.run(app, request, 60_000))
    }

    private fun downloadedQueuedAndListed(phone: String, memberId: String, invNum: String) {
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn(phone)
        sync(app)
        assertNotNull(Screens.waitFor(5_000) { Backend.log.firstOrNull { it == "SQS SendMessage $memberId 1 invoices" } })

        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        assertNotNull(Screens.waitFor { Screens.roots().flatMap { Screens.texts(it) }.firstOrNull { invNum in it } })
    }

    // carrier /U23AAAA: the government holds UV20261231 of today for it
    @Test
    fun carrierInvoicesAreDownloadedQueuedAndListed() = downloadedQueuedAndListed("0912000231", "M023001", "20261231")

    /** data_source MOFMS: the carrier is checked and its invoices fetched through the government service's proxy. */
    @Test
    fun proxyCarrierInvoicesAreDownloadedQueuedAndListed() {
        downloadedQueuedAndListed("0912000701", "M070001", "70000701")
        assertNotNull(Backend.log.firstOrNull { it == "CARRIER AGG /I70AAAA -> 200" })
    }

    @Test
    fun staleVerifyCodeIsRefusedAndNothingQueued() {
        Member.signIn("0912000232") // carrier /U23BBBB, whose verify code the member changed at the government
        Screens.waitFor { Backend.log.firstOrNull { it == "EVENT M023002 member openApp" } } // the app's start calls have their auth key
        sync(RuntimeEnvironment.getApplication() as InvoiceMonsterApplication)
        assertNotNull(Screens.waitFor(5_000) { Backend.log.firstOrNull { it == "INVSERV carrierInvChk /U23BBBB -> 919" } })
        assertNull(Backend.log.firstOrNull { it.startsWith("SQS SendMessage M023002") })
    }

    /** Through the proxy the stale verify code is refused by the carrier check, before any invoice is asked for. */
    @Test
    fun proxyStaleVerifyCodeIsRefusedAndNothingQueued() {
        Member.signIn("0912000702") // carrier /I70BBBB (data_source MOFMS), whose verify code the member changed at the government
        Screens.waitFor { Backend.log.firstOrNull { it == "EVENT M070002 member openApp" } }
        sync(RuntimeEnvironment.getApplication() as InvoiceMonsterApplication)
        assertNotNull(Screens.waitFor(5_000) { Backend.log.firstOrNull { it == "CARRIER AGG /I70BBBB -> 919" } })
        assertNull(Backend.log.firstOrNull { it.startsWith("INVSERV carrierInvChk /I70BBBB") || it.startsWith("SQS SendMessage M070002") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val url = Backend.start()
            System.setProperty("loyalty.einvoice", "$url/")
            System.setProperty("loyalty.sqs", url)
        }
    }
}
