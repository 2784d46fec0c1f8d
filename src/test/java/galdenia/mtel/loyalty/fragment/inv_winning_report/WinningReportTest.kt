package galdenia.mtel.loyalty.fragment.inv_winning_report

import adapters.AwardDetailAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.WinningReportActivity
import galdenia.mtel.loyalty.model.rotarylottery.AwardDetail
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * A member holds three invoices of 114年07-08月 (the latest drawn period, 11407), not yet
 * drawn: JK26410953 (super prize), LM12345554 (sixth prize), NP70000001 (none). Home draws the
 * period and opens the report, whose entry shows the status's pre-draw image: the prize money of
 * the two, one spin of the wheel with the award the super prize reaches, and closing the result
 * ends the report. A push for 11407 (D11) then shows the drawn period on the Invoices tab, whose
 * report icon opens the same report, and so does a tap on Home's 開獎專區.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WinningReportTest {

    private fun tap(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view!!.performClick()
    }

    /** Waits as a user does: the clock runs on (the pages animate and wait in steps). */
    private fun <T> later(until: () -> T?): T? = Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); until() }

    private fun shown(id: Int): View? = Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    /** The words of a winner's share panel (3 invoices, 2 won). */
    private val winningPanel = listOf("3 張發票中，2 張中獎", "共中獎 $10,000,200")

    /** The words of the picture drawn from the share panel (clShareLayout): View.draw draws it, at its size, with its shown panels, seen on the page or not. */
    private fun pictured(panel: ViewGroup): List<String> =
        if (panel.width > 0 && panel.height > 0) (0 until panel.childCount).flatMap { Screens.texts(panel.getChildAt(it)) } else emptyList()

    /** How many views shown on the windows show exactly text. */
    private fun showing(text: String): Int = Screens.roots().sumOf { Screens.texts(it).count { shown -> shown == text } }

    private fun reportOpenedBy(activity: android.app.Activity): Intent? =
        later { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == WinningReportActivity::class.java.name } }

    @Test
    fun homeDrawsThePeriodAndTheReportSpinsOnce() {
        Member.signIn("0912000035")
        val home = Screens.openMain()
        val report = Robolectric.buildActivity(WinningReportActivity::class.java, reportOpenedBy(home)!!).setup()
        val entry = later { shown(R.id.cl_entry_layout) }
        // The entry shows the pre-draw image the status gave: the stand-in serves images/pre_draw_ad.png.
        assertNotNull(later { Backend.log.firstOrNull { it.startsWith("GET /images/pre_draw_ad.png") && it.endsWith("-> 200") } })
        tap(entry)
        assertNotNull(later { Screens.withText("共中獎 $10,000,200") })
        assertNotNull(Screens.withText("3 張發票中，2 張中獎"))
        assertEquals("the report page shows its summary once (its share panel only makes the picture)", listOf(1, 1), winningPanel.map { showing(it) })
        val share = shown(R.id.inv_winning_item_tv_download_and_share) as TextView
        Screens.touch(share)
        val sent = later { shadowOf(report.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        assertEquals("下載並分享 shows, and a finger on it shares the report's picture", "下載並分享 true image/*",
            "${share.text} ${Screens.onScreen(share) && share.height > 0} ${sent?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.type}")
        // The picture is drawn from the share panel (clShareLayout) as the tap leaves it: a winner's holds the winning words.
        assertEquals("a winner shares the winning panel with its words", winningPanel, pictured(report.get().findViewById(R.id.clShareLayout)))
        tap(shown(R.id.inv_winning_item_tv_close_report))
        tap(later { shown(R.id.btnStopLottery) })
        assertEquals("星光怪獸蛋", later { (shown(R.id.inv_winning_report_rotary_result_tv_award_title) as? TextView)?.text?.toString()?.ifEmpty { null } })
        // The award was issued: closing the result ends the report, with no offer to play again.
        tap(shown(R.id.inv_winning_report_rotary_result_iv_lottery_close))
        assertEquals(true, later { report.get().isFinishing.takeIf { it } })
        assertNull(Screens.withText("獎項發放失敗"))
        report.destroy()

        val app = RuntimeEnvironment.getApplication()
        val push = Intent(app, MainActivity::class.java).putExtra("page", "D11").putExtra("inv_period", "11407").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val prize = later { shown(R.id.iv_invoice_list_prize) } as ImageView
        Screens.touch(prize)
        val opened = reportOpenedBy(main)
        assertTrue("the report icon shows its picture (${prize.width}x${prize.height}) and a finger on it opens the report",
            Screens.onScreen(prize) && prize.height > 0 && prize.drawable != null && opened != null)
        val listed = Robolectric.buildActivity(WinningReportActivity::class.java, opened).setup()
        assertNotNull(later { Screens.withText("共中獎 $10,000,200") })
        Screens.touch(shown(R.id.inv_winning_item_tv_download_and_share)!!)
        assertNotNull(later { shadowOf(listed.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } })
        assertEquals("after the spin too", winningPanel, pictured(listed.get().findViewById(R.id.clShareLayout)))
        listed.destroy()

        // Drawn and cleared: a tap on Home's 開獎專區 opens the report directly.
        val again = Screens.openMain()
        later { again.homeViewModel!!.winningInvoiceStatus }
        tap(again.findViewById(R.id.cl_inv_open_winning_cta))
        Robolectric.buildActivity(WinningReportActivity::class.java, reportOpenedBy(again)!!).setup()
        assertNotNull(later { Screens.withText("共中獎 $10,000,200") })
    }

    /** A member with three winners of four (LP41847236, RT55716590, JQ70000554): 如何領獎 lists the three in its dialog. */
    @Test
    fun howToReceiveListsTheWinners() {
        Member.signIn("0912035018")
        val home = Screens.openMain()
        Robolectric.buildActivity(WinningReportActivity::class.java, reportOpenedBy(home)!!).setup()
        tap(later { shown(R.id.cl_entry_layout) })
        assertNotNull(later { Screens.withText("共中獎 $50,200") })
        assertNotNull(Screens.withText("4 張發票中，3 張中獎"))
        Screens.touch(shown(R.id.inv_winning_item_btn_how_to_receive)!!)
        val list = later { shown(R.id.rvWinningList) as? RecyclerView }
        val rows = later { list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filter { Screens.onScreen(it) && it.height > 0 }.takeIf { it.size == 3 } } }
        assertEquals("the winners' list shows a row for each winner (list ${list?.width}x${list?.height})", "[41847236, 55716590, 70000554] true",
            "${rows?.map { r -> listOf("41847236", "55716590", "70000554").firstOrNull { n -> Screens.texts(r).any { n in it } } }} ${(list?.parent as? View)?.let { it.width - it.paddingLeft - it.paddingRight } == list?.width}")
        assertNotNull("its 確定 stays on the screen below the three rows", later { shown(R.id.winning_list_confirm)?.takeIf { Screens.onScreen(it) } })
        // The dialog takes the screen's width: each row's words lie across it, on one or two lines (not a character a line).
        val screen = list!!.resources.displayMetrics.widthPixels
        val words = rows!!.flatMap { r -> texts(r) }
        assertEquals("the dialog spans the screen (${list.rootView.width} of $screen px), its rows lie across it (${rows.map { it.width }} px) and each row's words read on one or two lines: " +
            words.map { "${it.text}:${it.width}px/${it.lineCount}" }, "true true []",
            "${list.rootView.width in screen * 9 / 10..screen} ${rows.all { it.width >= screen * 8 / 10 }} ${words.filter { it.lineCount !in 1..2 || it.width < minOf(it.paint.measureText(it.text.toString()), 3 * it.textSize) }.map { it.text }}")
        Screens.touch(shown(R.id.winning_list_confirm)!!)
        assertEquals("確定 closes the dialog", true, Screens.waitFor(3_000) { shown(R.id.rvWinningList)?.let { null } ?: true })
    }

    /** The shown TextViews with words under view. */
    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view).filter { it.text.isNotBlank() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A member whose two invoices (NP70000003, NP70000004) win nothing: the report shows its summary once, and 下載並分享 reads on its brown. */
    @Test
    fun noWinReportShowsItsSummaryOnceAndItsShareReads() {
        Member.signIn("0912108201")
        Robolectric.buildActivity(WinningReportActivity::class.java, reportOpenedBy(Screens.openMain())!!).setup()
        tap(later { shown(R.id.cl_entry_layout) })
        assertNotNull(later { Screens.withText("本期對獎 2 張發票") })
        assertEquals("the report page shows its summary once", 1, showing("本期對獎 2 張發票"))
        val share = shown(R.id.inv_winning_item_tv_download_and_share) as TextView
        assertTrue("the unseen share panel leaves no gap above the page's controls", (share.parent as ViewGroup).findViewById<View>(R.id.clShareLayout).top >= share.bottom)
        val ground = javax.imageio.ImageIO.read(share.resources.openRawResource(shadowOf(share.background).createdFromResId)).let { it.getRGB(it.width / 2, it.height / 2) }
        val contrast = ColorUtils.calculateContrast(share.currentTextColor, ground)
        assertTrue("下載並分享 (#%08x) reads on its background (#%08x): contrast %.2f".format(share.currentTextColor, ground, contrast), contrast >= 4.5)
    }

    /**
     * An award row shown again for another award shows that award's controls only: a used award's 已使用 redeems nothing
     * (the row's last award stays), and an award with steps shows its steps without the single button, and back.
     */
    @Test
    fun aRowShownAgainHoldsOnlyItsAwardsControls() {
        Member.signIn("0912108201")
        // Opened as a push for the period opens it (NotificationRouter, page 11).
        val push = Intent(RuntimeEnvironment.getApplication(), WinningReportActivity::class.java)
            .putExtra("current_inv_period", "11407").putExtra("open_report_directly", true)
        val report = Robolectric.buildActivity(WinningReportActivity::class.java, push).setup().get()
        val page = later { report.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BaseInvWinningReportFragment>().firstOrNull() }!!
        val awards = Gson().fromJson("""[
            {"image_url": "", "tran_no": 11, "award_id": 1, "award_name": "怪獸蛋", "award_title": "", "award_type": "1", "redeem_mode": "egg", "is_used": false, "is_expired": false, "cta": []},
            {"image_url": "", "tran_no": 12, "award_id": 2, "award_name": "怪獸幣", "award_title": "", "award_type": "1", "redeem_mode": "", "is_used": true, "is_expired": false, "cta": []},
            {"image_url": "", "tran_no": 13, "award_id": 3, "award_name": "禮券", "award_title": "", "award_type": "1", "redeem_mode": "", "is_used": false, "is_expired": false,
             "cta": [{"step": 1, "text": "至門市出示條碼", "event": 0, "btn_text": "", "btn_action": "", "copy_value": ""}]}]""", Array<AwardDetail>::class.java)
        val adapter = AwardDetailAdapter(page).apply { submitList(awards.toList()) }
        val row = adapter.createViewHolder(RecyclerView(report).apply { layoutManager = LinearLayoutManager(report) }, 0) as AwardDetailAdapter.AwardDetailViewHolder
        while (shadowOf(report).nextStartedActivity != null) Unit
        fun redeemed(position: Int): Int? {
            adapter.bindViewHolder(row, position)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            row.binding.tvCta.performClick()
            return shadowOf(report).nextStartedActivity?.getIntExtra("award_id", 0)
        }
        fun controls(position: Int): String {
            adapter.bindViewHolder(row, position)
            return "${row.binding.tvCta.visibility == View.VISIBLE}/${row.binding.rvAwardCta.visibility == View.VISIBLE}"
        }
        assertEquals("the active award redeems, the used one after it not; steps or the button show, one at a time",
            "1 null true/false false/true true/false", "${redeemed(0)} ${redeemed(1)} ${controls(1)} ${controls(2)} ${controls(1)}")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
