package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A signed-in member (320 coins) opens the main screen as Splash does, taps the Store tab and sees
 * the categories, the commodities, the balance and the Store's two banners (set up with no error); a tap on
 * the banner without a page opens nothing, one on the draws' banner opens the draw results, which list both
 * draws; each draw's detail (type 16) lists its own winners. The exchange records page (type 17) lists the
 * member's records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreFragmentTest {

    @Test
    fun storeTabListsCommoditiesWinnersAndRecords() {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_store).performClick()

        val shown = Screens.waitFor { Screens.withText("咖啡兌換券") }
        if (shown == null) println("store screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the store lists the seed's commodities", shown)
        assertNotNull("the categories are tabs", Screens.withText("抽獎"))
        assertEquals("320", (main.findViewById<View>(R.id.total_coin_text) as android.widget.TextView).text.toString())
        for ((name, view) in listOf("咖啡兌換券" to shown!!, "the coin count" to main.findViewById<View>(R.id.total_coin_text))) {
            assertTrue("$name lies on the screen above the bottom bar", shows(main, view))
        }

        main.findViewById<View>(R.id.purchase_image).performClick()
        val records = Robolectric.buildActivity(AnyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(17, records.intent.getIntExtra("type", -1))
        assertNotNull("the records page shows its tabs", Screens.find(records.window.decorView) { it is android.widget.TextView && it.text.toString() == "商城" })
        assertNotNull("the member's records are fetched", Screens.waitFor { Backend.log.firstOrNull { it.contains("getMemberRedemptionRecord -> 2000") } })
        assertNotNull("a record's row shows its date", Screens.waitFor { Screens.find(records.window.decorView) { it is android.widget.TextView && it.text.toString() == "2026-12-01 18:20:00" } })

        val slide = { text: String -> Screens.find(main.findViewById(R.id.banner)) { it is android.widget.TextView && it.text.toString() == text } }
        assertNotNull("the Store's banners show", Screens.waitFor { slide("商城週年慶") })
        assertTrue("the banner lies on the screen above the bottom bar", shows(main, main.findViewById(R.id.banner)))
        assertNull("no error shows", ShadowToast.getTextOfLatestToast())
        // A failed request shows its error dialog (dialog_common: code, message, button).
        assertTrue("no error dialog shows", ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_code) != null && it.findViewById<View>(R.id.tv_button) != null })
        Screens.tap(slide("商城週年慶"))
        assertNull("a banner without a page opens nothing", shadowOf(main).nextStartedActivity)
        Screens.tap(slide("本週開獎名單"))
        val results = shadowOf(main).nextStartedActivity
        assertEquals(15, results.getIntExtra("type", -1))
        val winners = Robolectric.buildActivity(AnyActivity::class.java, results).setup().get()
        val shows = { text: String -> Screens.find(winners.window.decorView) { it is android.widget.TextView && it.text.toString() == text } }
        assertNotNull("the draw results list the seed's draws", Screens.waitFor { shows("2026/12/01 開獎") })
        assertNotNull(shows("2026/11/15 開獎"))
        for ((draw, won) in listOf("抽獎：藍牙耳機" to listOf("小怪獸 0912***001"), "抽獎：行動電源" to listOf("0912***002", "小怪獸 0912***001"))) {
            Screens.tap(shows(draw))
            val page = Robolectric.buildActivity(AnyActivity::class.java, shadowOf(winners).nextStartedActivity).setup().get()
            // The winners follow the draw's header; a user scrolls to each.
            val list = page.findViewById<RecyclerView>(R.id.store_open_detail_user)
            val count = Screens.waitFor(5_000) { list.adapter?.itemCount?.takeIf { it > 1 } } ?: 0
            val rows = (1 until count).map { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Screens.texts(list.findViewHolderForAdapterPosition(i)!!.itemView).joinToString(" ")
            }
            assertEquals("the detail of $draw lists its winners", won, rows)
        }
    }

    /**
     * The records' second tab (禮物, record_type "commodity") shows its empty picture while the
     * member (100 coins) has none, and once the member exchanges commodity 101 it lists that commodity's row.
     */
    @Test
    fun giftTabListsTheExchangedCommodity() {
        val (main, item) = storeItem("0912105601")
        val giftTab = {
            main.findViewById<View>(R.id.purchase_image).performClick()
            Robolectric.buildActivity(AnyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
                .also { Screens.tap(it.findViewById(R.id.giftTabView)) }
        }
        val none = giftTab()
        assertNotNull("with no records the empty picture shows, not 0x0", Screens.waitFor(5_000) {
            none.findViewById<View>(R.id.recordEmptyView)?.takeIf { Screens.onScreen(it) && it.width > 0 && it.height > 0 } })

        Screens.tap(item)
        val detail = Robolectric.buildActivity(AnyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Screens.waitFor { Screens.find(detail.window.decorView) { it is android.widget.TextView && it.text.toString() == "超商 50 元購物金" } }
        detail.findViewById<View>(R.id.buy_button).performClick()
        Screens.roots().last().findViewById<View>(R.id.confirm_button).performClick()
        assertNotNull("the exchange succeeds", Screens.waitFor { Screens.withText("成功兌換 1 件商品") })

        val records = giftTab()
        val row = Screens.waitFor(5_000) { records.findViewById<RecyclerView>(R.id.recordListView)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertNotNull("the gift tab lists the exchanged commodity", row)
        assertEquals("超商 50 元購物金", row!!.findViewById<android.widget.TextView>(R.id.tvGiftName).text.toString())
        assertTrue("the row shows when it was got", row.findViewById<android.widget.TextView>(R.id.tvGiftTime).text.startsWith(java.time.LocalDate.now().toString()))
        assertTrue("the row lies on the screen", Screens.onScreen(row))
    }

    /** view lies on the screen (411x891dp) and above the bottom bar, where a finger reaches it. */
    private fun shows(main: android.app.Activity, view: View): Boolean =
        Screens.onScreen(view, android.graphics.Rect().also { main.findViewById<View>(R.id.bottom_nav).getGlobalVisibleRect(it) }.top)

    companion object {
        /** phone signs in and opens Store's tab: Main and the coin commodity 超商 50 元購物金 on it. */
        fun storeItem(phone: String): Pair<android.app.Activity, View> {
            Member.signIn(phone)
            val main = Screens.openMain()
            main.findViewById<View>(R.id.navigation_store).performClick()
            return main to Screens.waitFor { Screens.withText("超商 50 元購物金") }!!
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
