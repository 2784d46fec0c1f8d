package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A member who fed yesterday, with one invoice not yet fed, taps the feed bubble; the dialog lists the invoice just fed, the coins come back on Home, the bubble's count goes, and the page takes touches again. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun feedingAnInvoiceGivesCoinsShownOnHome() {
        Member.signIn("0912000342")
        val home = openHome()
        assertEquals("0", Screens.waitFor { shown(R.id.tv_monster_money) })
        assertEquals("1", Screens.waitFor { shown(R.id.tv_feed_inv_count) })

        Screens.roots().firstNotNullOf { it.findViewById<View>(R.id.cl_feedable) }.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("+10", Screens.waitFor { shown(R.id.txtFeedCoins) })
        // A finger on 查看發票列表 asks for the invoices just fed (no word says 離開): the list shows 三明治 (fed now), not yesterday's 豆漿.
        Screens.touch(Screens.withText("查看發票列表")!!)
        val fedList = Screens.roots().firstNotNullOf { it.findViewById<RecyclerView>(R.id.recyclerView) }
        Screens.waitFor { fedList.takeIf { it.childCount > 0 } }
        assertEquals(1, fedList.childCount)
        assertTrue(Screens.texts(fedList).toString(), "三明治" in Screens.texts(fedList))
        assertNull(Screens.withText("離開"))
        // 確定 asks for the rows after the last one shown: none more, so 三明治 isn't repeated.
        Screens.touch(Screens.withText("確定")!!)
        assertNull(Screens.waitFor(3_000) { fedList.takeIf { it.adapter!!.itemCount > 1 } })
        Screens.roots().firstNotNullOf { it.findViewById<View>(R.id.btnClose) }.performClick()
        assertEquals("10", Screens.waitFor { shown(R.id.tv_monster_money)?.takeIf { it != "0" } })
        assertNotNull(Screens.waitFor { home.findViewById<View>(R.id.iv_not_feedable).takeIf { it.isShown } })
        assertNull(shown(R.id.tv_feed_inv_count))
        // The page takes touches again once the fed invoice has flown to the monster: a finger on 商店 opens it.
        Screens.touch(home.findViewById(R.id.navigation_store))
        assertEquals(R.id.nav_shop, Screens.waitFor { (home as MainActivity).navController.currentDestination?.id?.takeIf { it != R.id.nav_home } })
        // Back on 首頁, the feeding's result doesn't show again.
        Screens.touch(home.findViewById(R.id.navigation_home))
        assertNotNull(Screens.waitFor { shown(R.id.tv_monster_money) })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shown(R.id.txtFeedCoins))
    }

    /** The fed invoice lands (the page takes touches) before the feeding's result comes: a finger on 發票 then, and back on 首頁 the result shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun feedResultShowsAfterATabAwayBeforeItCame() {
        val home = homeWithInvoices("0912000914", "GH1234567", 1)
        // A finger on 發票 as soon as the landed bubble takes up the feeding (the page takes touches), while the banner call is out.
        var fed = false
        ViewModelProvider(home)[HomeViewModel::class.java].feedInvoiceResult.observeForever {
            if (it != null) fed = true else if (fed) home.findViewById<View>(R.id.navigation_invoice).performClick().also { fed = false }
        }
        home.findViewById<View>(R.id.cl_feedable).performClick()
        assertNotNull(Screens.waitFor { home.navController.currentDestination?.id?.takeIf { it != R.id.nav_home } })
        Screens.touch(home.findViewById(R.id.navigation_home))
        assertEquals("+10", Screens.waitFor { shown(R.id.txtFeedCoins) })
    }

    /** Nine invoices fed from Home: 查看發票列表 lists them, and each row comes on screen with 關閉. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun feedDialogKeepsItsButtonsWithALongList() {
        val home = homeWithInvoices("0912000913", "EF1234567", 9)
        home.findViewById<View>(R.id.cl_feedable).performClick()
        Screens.touch(Screens.waitFor { Screens.withText("查看發票列表") }!!)
        val close = Screens.withText("關閉")!!
        for (n in 1..9) assertTrue("row $n", Screens.scrolledTo(R.id.recyclerView) { Screens.withText("EF1234567$n")?.takeIf { Screens.onScreen(it) } } != null && Screens.onScreen(close))
    }

    /** Fed today, four invoices still to feed: the feed dialog lists three and 顯示更多 lists the fourth; a tap on its toggle area hides that panel. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun feedDialogShowsMoreThanThreeInvoices() {
        Member.signIn("0912000340")
        keyIn("CD1234567", 3)
        val home = openHome()
        Screens.tap(Screens.waitFor { home.findViewById<View>(R.id.iv_not_feedable).takeIf { it.hasOnClickListeners() } })
        assertNotNull(Screens.waitFor { Screens.withText("CD12345672") })
        assertNull(Screens.withText("CD12345673"))
        Screens.tap(Screens.withText("顯示更多"))
        assertNotNull(Screens.waitFor { Screens.withText("CD12345673") })
        assertNotNull(Screens.withText("已餵食完畢"))
        val toggle = Screens.roots().firstNotNullOf { it.findViewById<View>(R.id.toggleLayoutFeed) }
        assertTrue(Screens.onScreen(toggle))
        Screens.tap(toggle)
        assertFalse(toggle.isShown)
    }

    /** The feed bubble's icon floats while Home shows; once Home's page goes (a tab away), it is left alone. */
    @Test
    fun theFeedIconStopsFloatingWhenHomeGoes() {
        val home = homeWithInvoices("0912000915", "JK1234567", 1)
        val page = home.getCurrentFragment()!!
        val fly = home.findViewById<View>(R.id.iv_feed_inv_home_fly)
        ShadowChoreographer.setPaused(true) // frames come as the clock goes on, as on a device
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        var delivered = 0
        model.feedInvoiceIcon.observeForever { if (it != null) delivered++ }
        model.getFeedInvoiceIcon()
        assertNotNull(Screens.waitFor { delivered.takeIf { it > 0 } })
        home.findViewById<View>(R.id.navigation_store).performClick()
        assertNotNull(Screens.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Unit.takeIf { page.view == null } })
        fly.translationY = 1f
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        ShadowChoreographer.setPaused(false)
        assertEquals(1f, fly.translationY, 0f)
    }

    /** A member's Home with paper invoices prefix1..prefixN keyed in, its feed bubble counting them. */
    private fun homeWithInvoices(phone: String, prefix: String, count: Int): MainActivity {
        Member.signIn(phone)
        keyIn(prefix, count)
        val home = openHome() as MainActivity
        assertEquals("$count", Screens.waitFor { shown(R.id.tv_feed_inv_count) })
        return home
    }

    companion object {
        /** Paper invoices prefix1..prefixN keyed in by the signed-in member, each answered before the next. */
        fun keyIn(prefix: String, count: Int) {
            val app = RuntimeEnvironment.getApplication()
            for (n in 1..count) {
                val done = Backend.log.count { it.contains("traditionInvoiceManualInput -> 2000") }
                HomeViewModel(app).traditionInvoiceManualInput(app, "$prefix$n", "2026-12-12", false, "", 120)
                assertNotNull(Screens.waitFor { Backend.log.count { it.contains("traditionInvoiceManualInput -> 2000") }.takeIf { it > done } })
            }
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
