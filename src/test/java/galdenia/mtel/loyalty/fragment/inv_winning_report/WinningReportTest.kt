package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.WinningReportActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf

/**
 * Job 18: a member whose paper invoice won the super prize of 114年05-06月 opens the winning report
 * from the Invoices tab's report icon: the report shows the prize money, its close leads to the
 * wheel, one spin (one winning invoice) gives the award the stand-in computes, and closing the
 * result ends the report, since no spin is left.
 */
@RunWith(RobolectricTestRunner::class)
class WinningReportTest {

    private fun tap(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view!!.performClick()
    }

    /** Waits as a user does: the clock runs on (the pages animate and wait in steps). */
    private fun <T> later(until: () -> T?): T? = Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); until() }

    private fun shown(id: Int): View? = Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun reportSpinsTheWheelOncePerWinningInvoice() {
        Member.signIn("0912000018")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        HomeViewModel(app).traditionInvoiceManualInput(app, "AB81243097", "2025-05-10", false, "", 500)
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.contains("traditionInvoiceManualInput -> 2000") } })
        // The member drew the period on Home: the draw clears it (HomeViewModel.getFrontendWinningInvoiceList).
        runBlocking { app.invoiceRepository.clearWinningInvPeriod("11406") }

        val push = Intent(app, MainActivity::class.java).putExtra("page", "D11").putExtra("inv_period", "11405").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup()
        tap(Screens.waitFor { shown(R.id.iv_invoice_list_prize) })
        val intent = Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!
        assertEquals(WinningReportActivity::class.java.name, intent.component?.className)

        val report = Robolectric.buildActivity(WinningReportActivity::class.java, intent).setup().get()
        assertNotNull(later { Screens.withText("共中獎 $10,000,000") })
        assertNotNull(Screens.withText("1 張發票中，1 張中獎"))
        tap(shown(R.id.inv_winning_item_tv_close_report))
        tap(later { shown(R.id.btnStopLottery) })
        // The result page: the award a super prize reaches on the stand-in's wheel.
        assertEquals("星光怪獸蛋", later { (shown(R.id.inv_winning_report_rotary_result_tv_award_title) as? TextView)?.text?.toString()?.ifEmpty { null } })
        assertNotNull(Screens.withText("查看怪獸蛋"))
        tap(shown(R.id.inv_winning_report_rotary_result_iv_lottery_close))
        assertTrue(later { report.isFinishing.takeIf { it } } ?: false)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
