package galdenia.mtel.loyalty.einvoicesync.worker

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import einvoice.sync.EInvQrCodeDetailRecord
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * EInvHeaderSyncWorker, made by the application's worker factory as the application enqueues it, downloads the
 * member's carrier invoices from the government e-invoice service and sends them to the SQS queue with the credentials
 * of frontendFetchInvInfo (both stand-ins live in the backend stand-in, their addresses set as settings); the backend
 * files them and the invoice shows in the Invoices tab. A carrier whose verify code was changed at the government is
 * refused there (919) and nothing is queued. With data_source MOFMS both go through the service's proxy (its address the
 * same setting), which checks the carrier (PB2CAPIVAN/Carrier/Aggregate) first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EInvHeaderSyncWorkerTest {

    private fun sync(app: InvoiceMonsterApplication) {
        val request = OneTimeWorkRequestBuilder<EInvHeaderSyncWorker>().build()
        assertEquals(ListenableWorker.Result.success(), Workers.run(app, request, 60_000))
    }

    private fun downloadedQueuedAndListed(phone: String, memberId: String, invNum: String): MainActivity {
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn(phone)
        sync(app)
        assertNotNull(Screens.waitFor(5_000) { Backend.log.firstOrNull { it == "SQS SendMessage $memberId 1 invoices" } })

        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        assertNotNull(Screens.waitFor { Screens.roots().flatMap { Screens.texts(it) }.firstOrNull { invNum in it } })
        return controller.get()
    }

    // carrier /U23AAAA: the government holds UV20261231 of today for it, from 全家便利商店: 拿鐵咖啡 1 x $85, 可頌麵包 1 x $45
    @Test
    fun carrierInvoicesAreDownloadedQueuedAndListed() {
        val main = downloadedQueuedAndListed("0912000231", "M023001", "20261231")
        // Its row opens the detail (AnyActivity 3): the seller and the items the upload carried, and 總金額 scrolled on screen.
        Screens.tap(Screens.containing("20261231"))
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        assertNotNull("the seller", Screens.waitFor { Screens.containing("賣方：全家便利商店") })
        fun row(item: String) = Screens.find(detail.window.decorView) { it is TextView && it.text == item }!!.parent as View
        val (first, second) = row("拿鐵咖啡") to row("可頌麵包")
        val (a, b) = IntArray(2).also { first.getLocationOnScreen(it) } to IntArray(2).also { second.getLocationOnScreen(it) }
        assertEquals("the second item's row below the first", listOf(a[0], a[1] + first.height), listOf(b[0], b[1]))
        assertEquals("the second item's row within the screen", true, b[0] + second.width <= detail.resources.displayMetrics.widthPixels)
        val total = detail.findViewById<TextView>(R.id.tv_inv_amount)
        assertEquals("總金額：$130", total.text.toString())
        assertNotNull("總金額 brought on screen", Screens.waitFor(5_000) { total.takeIf { Screens.onScreen(it) } ?: null.also {
            generateSequence(total.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) }?.scrollBy(0, 40) } })
    }

    /** data_source MOFMS: the carrier is checked and its invoices fetched through the government service's proxy. */
    @Test
    fun proxyCarrierInvoicesAreDownloadedQueuedAndListed() {
        downloadedQueuedAndListed("0912000701", "M070001", "70000701")
        assertNotNull(Backend.log.firstOrNull { it == "CARRIER AGG /I70AAAA -> 200" })
    }

    @Test
    fun staleVerifyCodeIsRefusedAndNothingQueued() {
        Member.signIn("0912000232") // carrier /U23BBBB, whose verify code the member changed at the government
        sync(RuntimeEnvironment.getApplication() as InvoiceMonsterApplication)
        assertNotNull(Screens.waitFor(5_000) { Backend.log.firstOrNull { it == "INVSERV carrierInvChk /U23BBBB -> 919" } })
        assertNull(Backend.log.firstOrNull { it.startsWith("SQS SendMessage M023002") })
    }

    /** Through the proxy the stale verify code is refused by the carrier check, before any invoice is asked for. */
    @Test
    fun proxyStaleVerifyCodeIsRefusedAndNothingQueued() {
        Member.signIn("0912000702") // carrier /I70BBBB (data_source MOFMS), whose verify code the member changed at the government
        sync(RuntimeEnvironment.getApplication() as InvoiceMonsterApplication)
        assertNotNull(Screens.waitFor(5_000) { Backend.log.firstOrNull { it == "CARRIER AGG /I70BBBB -> 919" } })
        assertNull(Backend.log.firstOrNull { it.startsWith("INVSERV carrierInvChk /I70BBBB") || it.startsWith("SQS SendMessage M070002") })
    }

    /** A QR code invoice's detail, as the sync fetched it, stays pending for the queue until it is stamped as sent. */
    @Test
    fun qrCodeInvoiceDetailIsKeptUntilSent() {
        val dao = (RuntimeEnvironment.getApplication() as InvoiceMonsterApplication).eInvoiceSyncRepository.qrCodeDetailResponseRecordDao
        val response = EInvQrCodeResponse("0.6", "200", "執行成功", "AB12345678", "20260101", "全家便利商店", "已確認", "11502", "12345678", "", "12:00:00", "", "TWD", emptyList())
        val pending = runBlocking {
            dao.insert(EInvQrCodeDetailRecord(9001L, "/U23AAAA", 0, 0L, response))
            dao.insert(EInvQrCodeDetailRecord(9002L, "/U23AAAA", 0, 0L, response.copy(invNum = "AB12345679")))
            dao.deleteBetween(9001L, System.currentTimeMillis())
            dao.getAllRecords().map { it.invId }
        }
        assertEquals(listOf(9002L), pending.filter { it >= 9001L })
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
