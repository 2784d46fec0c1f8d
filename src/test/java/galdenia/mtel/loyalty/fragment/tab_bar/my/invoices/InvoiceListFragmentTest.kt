package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.einvoicesync.worker.EInvHeaderSyncWorker
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import galdenia.mtel.loyalty.widgets.EditTextView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the main screen's Invoices tab the member sees the invoices of this period (the
 * app's period: ROC year and odd first month), a push for another period (D11) switches the tab to
 * it, and the source filter narrows the list, each read from the backend stand-in. Each row names its source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InvoiceListFragmentTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    private fun seen(text: String) = Screens.roots().flatMap { Screens.texts(it) }.firstOrNull { text in it }

    @Test
    fun invoicesTabListsThePeriodSwitchesAndFilters() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        // Paper invoices the member typed in, of this period and of the one before, and a typed e-invoice of that one (the app's own upload).
        val today = LocalDate.now()
        val day = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        app.offlineInvSyncRepository.apply {
            runBlocking {
                insertOfflineHandTraditionInvRecord(88, "CD87654321", today.format(day), "午餐")
                insertOfflineHandTraditionInvRecord(120, "EF11223344", today.minusMonths(2).format(day), "晚餐")
                syncHandTraditionInvoiceIfNecessary()
                insertOfflineHandQrCodeInvRecord("GH55667788", "1234", today.minusMonths(2).format(day))
                syncHandQrCodeInvoiceIfNecessary()
            }
        }

        // As Splash opens the main screen, then the Invoices tab is tapped.
        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        assertNotNull("this period's invoice is listed", Screens.waitFor { seen("87654321") })
        assertNull("the last period's is not", seen("11223344"))

        // A push for the last period (page D11) switches the tab to it.
        val last = today.minusMonths(2)
        val period = "%d%02d".format(last.year - 1911, last.monthValue - 1 + last.monthValue % 2)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("page", "D11").putExtra("inv_period", period).putExtra("event", 1))
        assertNotNull("the last period's invoices are listed", Screens.waitFor { seen("55667788")?.let { seen("11223344") } })

        // The filter shows its four rows on the screen; 傳統發票 leaves only the paper invoice, counted and listed.
        val fragment = controller.get().getCurrentFragment() as InvoiceListFragment
        Screens.tap(fragment.binding.ivFilter)
        for (row in listOf(R.string.invoice_filter_all, R.string.invoice_filter_scan, R.string.invoice_filter_tradition, R.string.invoice_filter_carrier))
            assertTrue(app.getString(row), Screens.onScreen(Screens.waitFor { Screens.withText(app.getString(row)) }!!))
        Screens.tap(Screens.withText(app.getString(R.string.invoice_filter_tradition)))
        assertEquals("1", Screens.waitFor { fragment.binding.totalInvCountText.text.toString().takeIf { it == "1" } })
        assertNull("the e-invoice is gone from the list", Screens.waitFor(2_000) { null }.let { seen("55667788") })
        assertNotNull("the paper one stays", seen("11223344"))

        // 載具發票 leaves none of these, counted and listed.
        Screens.tap(fragment.binding.ivFilter)
        Screens.tap(Screens.waitFor { Screens.withText(app.getString(R.string.invoice_filter_carrier)) })
        assertEquals("0", Screens.waitFor { fragment.binding.totalInvCountText.text.toString().takeIf { it == "0" } })
        assertNull("the paper invoice shown before is gone from the list", Screens.waitFor(2_000) { null }.let { seen("11223344") })

        // A finger in the middle of the (now empty) list is taken (it crashed in the pull-to-refresh layout).
        val decor = controller.get().window.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, decor.width / 2f, decor.height / 2f, 0))
    }

    @Test
    fun eachRowSaysItsSource() {
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn("0912000231") // carrier /U23AAAA: the government holds UV20261231 of today for it
        // The e-invoice sync files the carrier's invoice (source 3); a typed e-invoice is filed as a scanned one (source 1).
        assertEquals(ListenableWorker.Result.success(), Workers.run(app, OneTimeWorkRequestBuilder<EInvHeaderSyncWorker>().build(), 60_000))
        runBlocking {
            app.offlineInvSyncRepository.insertOfflineHandQrCodeInvRecord("GH55667788", "1234", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))
            app.offlineInvSyncRepository.syncHandQrCodeInvoiceIfNecessary()
        }

        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        fun source(number: String) = Screens.waitFor { Screens.containing(number) }
            ?.let { (it.parent as View).findViewById<TextView>(R.id.invoice_item_source_view).text.toString() }
        assertEquals("the carrier invoice's row", "載具", source("20261231"))
        assertEquals("the scanned e-invoice's row", "掃描", source("55667788"))
    }

    @Test
    fun lastRowScrollsAboveTheBar() {
        Member.signIn("0978079011")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        // Nine paper invoices of this period, more than the page holds.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        runBlocking {
            for (i in 1..9) app.offlineInvSyncRepository.insertOfflineHandTraditionInvRecord(100 + i, "AA7901000$i", today, "午餐")
            app.offlineInvSyncRepository.syncHandTraditionInvoiceIfNecessary()
        }

        val main = Screens.openMain()
        Screens.waitFor { main.findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        val list = Screens.waitFor { main.findViewById<RecyclerView>(R.id.rv_invoice_list)?.takeIf { it.adapter!!.itemCount >= 9 } }!!
        // A finger drags the list to its end: the page asked for after its last row holds none again (each invoice is
        // listed once), and the last row lies whole on the screen above the bottom bar.
        val decor = main.window.decorView
        Screens.waitFor { val t = android.os.SystemClock.uptimeMillis()
            for (i in 0..5) decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, decor.width / 2f, 600f - 40 * i, 0))
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, decor.width / 2f, 400f, 0))
            Unit.takeIf { !list.canScrollVertically(1) } }
        Screens.waitFor(3_000) { null }
        assertEquals("each invoice listed once", 9, (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.last().itemCount)
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        val bar = Rect().also { main.findViewById<View>(R.id.bottom_nav).getGlobalVisibleRect(it) }.top
        val seen = Rect().also { row.getGlobalVisibleRect(it) }
        assertTrue("the last row ${Screens.texts(row)} at $seen, whole above the bar at $bar", row.isShown && seen.height() == row.height && seen.bottom <= bar)
    }

    @Test
    fun aClosedVerifyCodeHintLeavesTheScreen() {
        Member.signIn("0912000237") // carrier /U23GGGG, verify-code status 3: the hint shows its close
        val main = Screens.openMain()
        Screens.waitFor { main.findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        val close = Screens.waitFor { main.findViewById<View>(R.id.iv_verify_code_hint_close)?.takeIf(Screens::onScreen) }!!
        val message = Screens.waitFor { Screens.containing(main.getString(R.string.verify_code_hint_expired)) }!!
        val sent = Backend.log.size
        Screens.touch(close)
        assertNotNull(Screens.waitFor { Backend.log.drop(sent).firstOrNull { "userCheckedCarrierPwdStatusLog -> 2000" in it } })
        assertFalse("the closed hint's message still shows", message.isShown)
        assertFalse("the closed hint's close still shows", close.isShown)
    }

    /** The Invoices tab's update on 手機條碼驗證碼已更新 opens the carrier login with the member's phone, locked, as page 52's does. */
    @Test
    fun theHintsUpdateOpensTheLockedLogin() {
        Member.signIn("0912000234") // carrier /U23DDDD, verify-code status 1: the hint shows its update
        val main = Screens.openMain()
        Screens.waitFor { main.findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        Screens.touch(Screens.waitFor { main.findViewById<View>(R.id.iv_update_barcode)?.takeIf(Screens::onScreen) }!!)
        val apply = Robolectric.buildActivity(CarrierApplyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }!!).setup().get()
        val phone = Screens.waitFor { apply.findViewById<EditTextView?>(R.id.phoneInput)?.takeIf { it.isShown } }
        assertEquals("the update opens the login with the member's phone", "0912000234", phone?.getContent())
        assertFalse("the phone is locked", phone!!.getEditText().isFocusable)
    }

    @Test
    fun aPeriodStillToDrawShowsItsSpending() {
        Member.signIn("0912001170")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        val sent = Backend.log.size
        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // Once Home has asked for the draw of the drawn period 11407 (the seed's 11408 numbers), a paper invoice of 120 of
        // it is typed in: it waits for the draw.
        assertNotNull(Screens.waitFor { Backend.log.drop(sent).firstOrNull { "getMemberWinningInvoiceStatus -> 2000" in it } })
        runBlocking {
            app.offlineInvSyncRepository.insertOfflineHandTraditionInvRecord(120, "KL11700001", "2025/07/15", "午餐")
            app.offlineInvSyncRepository.syncHandTraditionInvoiceIfNecessary()
        }
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        fun tab() = controller.get().getCurrentFragment() as? InvoiceListFragment
        fun counted(count: String) = Screens.waitFor { tab()?.takeIf { it.binding.totalInvCountText.text.toString() == count } }
        assertNotNull("this period lists none", counted("0"))
        // A push for that period (page D11) shows its count and what it was spent, though the period is still to draw.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("page", "D11").putExtra("inv_period", "11407").putExtra("event", 1))
        assertEquals("the period's spending", "120", counted("1")?.binding?.totalConsumeText?.text.toString())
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
