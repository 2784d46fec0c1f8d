package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Push
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The mission records (page E07, AnyActivity type 30) list the member's completed missions from the
 * backend; a coin record shows the member's coins, and "查看金幣" goes on to the Store with them. The coin back
 * page lists an invoice act's months with the coins each gave back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class MissionRecordTest {


    /** E07's page type (TransferParentClass), as NotificationRouter opens it, for a signed-in member. */
    private fun openRecords(member: String): AnyActivity {
        Member.signIn(member)
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 30)).setup().get()
    }

    @Test
    fun recordsListAndLeadToCoins() {
        val page = openRecords("0912000024")
        assertNotNull("the record shows", Screens.waitFor { Screens.withText("門市打卡拿好禮") })
        assertNotNull("with what it gave", Screens.withText("獲得 10 枚怪獸幣"))
        assertFalse("no blank error button above the list", Screens.onScreen(page.findViewById(R.id.btn_mission_record_error)))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // a device has been up a while: the button's double-tap guard lets it through
        val go = Screens.waitFor { page.findViewById<View>(R.id.bt_go) }!!
        assertTrue("the record's button lies on the screen", Screens.onScreen(go))
        go.performClick()
        assertNotNull("the coins dialog shows the member's coins", Screens.waitFor { Screens.withText("目前擁有 150 枚怪獸幣") })
        Screens.withText("查看金幣")!!.performClick()
        assertNotNull("the Store opens", Screens.waitFor { Screens.withText("超商 50 元購物金") })
    }

    /** A member with no records sees the empty panel; its 回首頁 leaves the records for the Store (F01-1). */
    @Test
    fun noRecordsLeadToTheStore() {
        val page = openRecords("0912000046")
        val app = RuntimeEnvironment.getApplication()
        assertNotNull("the empty panel shows", Screens.waitFor { Screens.withText("目前沒有任務紀錄") })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        assertTrue("its button lies on the screen", Screens.onScreen(Screens.withText("回首頁")!!))
        Screens.withText("回首頁")!!.performClick()
        val next = Screens.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals("the Store tab's page", "F01-1", next?.getStringExtra("page"))
        assertTrue("the records close", page.isFinishing)
    }

    /**
     * A push for page E06 (invoice act 701) opens the act's coin back (AnyActivity type 42): of the member's
     * November invoices from its sellers ($1200 and $800), 5% comes back, paid once the month is over. A finger on
     * an invoice's row opens its detail (type 3).
     */
    @Test
    fun coinBackListsTheMonthPaid() {
        openByPush("E06", 42)
        assertNotNull("the act shows", Screens.waitFor { Screens.withText("怪獸咖啡消費集點") })
        assertNotNull("with the coins paid back", Screens.withText("100"))
        assertNotNull("for November, paid in December", Screens.withText("回饋已於2026/12/01自動發放"))
        for ((what, id) in listOf("the act" to R.id.tvTitle, "its coins" to R.id.tivCoinBack, "the FAQ icon" to R.id.ivcompleteNextPage))
            assertTrue("$what, under the list, scrolls whole onto the screen", scrolledWhole(Screens.roots().firstNotNullOf { it.findViewById<View>(id) }))
        Screens.touch(Screens.withText("AB24030001")!!)
        val detail = Screens.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("a finger on the invoice's row opens its detail", 3, detail?.getIntExtra("type", 0))
        Robolectric.buildActivity(AnyActivity::class.java, detail).setup()
        assertNotNull("which shows its number", Screens.waitFor { Screens.withText("發票號碼：AB24030001") })
        assertEquals("and when it was filed, a date", "登錄時間：2026/11/03 12:00:00", (Screens.containing("登錄時間") as? TextView)?.text?.toString())
    }

    /**
     * A push for page E08 (leezen, act 701) lists the act's counted invoices (AnyActivity type 87): the member's
     * two reach the act's limit of two, and the act (target 1) counts their money towards its $1000.
     */
    @Test
    fun leezenListsTheActsInvoices() {
        val page = openByPush("E08", 87)
        assertNotNull("the first invoice", Screens.waitFor { Screens.withText("AB24030001") })
        assertNotNull("the header says the act's invoice limit is reached", Screens.withText("已達本活動發票登錄上限"))
        assertTrue("the FAQ icon lies whole on screen, under the list", faqWhollyOnScreen())
        val close = page.findViewById<View>(R.id.rvInvoiceList).findViewById<View>(R.id.icon)
        assertTrue("the header's close icon shows", wholly(close))
        Screens.touch(close)
        assertNotNull("and closes the page", Screens.waitFor { page.takeIf { it.isFinishing } })
        assertNotNull("the second", Screens.scrolledTo(R.id.rvInvoiceList) { Screens.withText("AB24030002") })
        for (words in listOf("累計金額", "\$2000", "/\$1000", "已完成 \$1200", "已完成 \$800", "第 1 筆"))
            assertNotNull("$words: the sum, the target and each row in money, each row by its place", Screens.scrolledTo(R.id.rvInvoiceList) { Screens.withText(words) })
        assertTrue("the sum reads before its target", Screens.withText("\$2000")!!.let { sum -> Screens.withText("/\$1000")!!.let { it.top == sum.top && it.left >= sum.right } })
        val list = page.findViewById<RecyclerView>(R.id.rvInvoiceList)
        val shown = (0 until list.childCount).map(list::getChildAt).filter { list.getChildViewHolder(it).itemViewType != 2 }.flatMap(Screens::texts)
        assertFalse("nothing on the list counts sheets", shown.any { "張" in it })
        assertEquals("the header and rows show no link words", emptyList<String>(), shown.filter { it == "發票有問題？" || it == "回報問題" })
        assertNotNull("the footer keeps its own", Screens.scrolledTo(R.id.rvInvoiceList) { Screens.withText("回報問題") })
    }

    /** The page's FAQ icon (ivcompleteNextPage) shows, none of it cut off by the 891dp-high window's foot. */
    private fun faqWhollyOnScreen(): Boolean = wholly(Screens.roots().firstNotNullOf { it.findViewById<View>(R.id.ivcompleteNextPage) })

    private fun wholly(view: View): Boolean = android.graphics.Rect().let { Screens.onScreen(view) && view.getGlobalVisibleRect(it) && it.height() == view.height }

    /** view lies wholly on screen once what holds it, while it can scroll down, is moved a little at a time as a finger does. */
    private fun scrolledWhole(view: View): Boolean = Screens.waitFor(5_000) {
        view.takeIf(::wholly) ?: null.also { generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) }?.scrollBy(0, 100) }
    } != null

    /** Member 0912000030 taps a push for page (act 701), which opens the AnyActivity page of type. */
    private fun openByPush(page: String, type: Int): AnyActivity {
        Member.signIn("0912000030")
        val opened = Push.opens(Push.page(page, 701))
        assertEquals(type, opened?.getIntExtra("type", 0))
        return Robolectric.buildActivity(AnyActivity::class.java, opened).setup().get()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
