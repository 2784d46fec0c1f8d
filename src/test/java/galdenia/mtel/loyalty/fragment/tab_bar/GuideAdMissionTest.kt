package galdenia.mtel.loyalty.fragment.tab_bar

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AdWebActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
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
import org.robolectric.annotation.Config

/**
 * Job 14: a guide mission with an ad (guideMethod 1), from Home's gift list, for member 0912001001 (seed M100001): one
 * mission of each ad type. Watching to the end and taking the coins adds them on Home after a restart; leaving early
 * adds none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GuideAdMissionTest {

    /** Type 0 (mission 1003, 33 coins, 5 seconds): the web page, AdWebActivity. */
    @Test
    fun theWebMissionGivesItsCoinsWhenWatchedToTheEnd() {
        Member.signIn("0912001001")
        var home = Screens.roots().toSet()
        val before = coinsOnHome(home)
        val page = openWebMission(home)
        val bar = page.findViewById<View>(R.id.go_to_coin)
        val coin = page.findViewById<TextView>(R.id.coin_view)
        assertEquals("the bar shows the mission's coins", "33", coin.text.toString())
        // During the countdown the coin number lies on the bar's grey: it reads there (WCAG's 4.5:1 for text).
        val contrast = ColorUtils.calculateContrast(coin.currentTextColor, (bar.background as ColorDrawable).color)
        assertTrue("the coin number reads on the counting bar (contrast $contrast)", contrast >= 4.5)

        // Leaving early: back, then the warning's OK closes the page; Home after a restart shows the same coins.
        val old = Screens.roots().toSet()
        page.onBackPressedDispatcher.onBackPressed()
        Screens.tap(later { newText(old, page.getString(android.R.string.ok)) })
        assertNotNull("the page closes", later { page.takeIf { it.isFinishing } })
        home = Screens.roots().toSet()
        assertEquals("leaving early adds no coins", before, coinsOnHome(home))

        // Watched to the end: the bar turns ready, its tap grants the coins in the pop-up, and Home after a restart has them.
        val again = openWebMission(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val ready = again.findViewById<View>(R.id.go_to_coin)
        assertNotNull("the bar is ready once the countdown ends", later { ready.takeIf { it.isClickable } })
        val windows = Screens.roots().toSet()
        Screens.tap(ready)
        val popup = later { Screens.roots().firstOrNull { it !in windows && it.findViewById<View>(R.id.layoutCoin) != null } }
        assertNotNull("the coin pop-up shows", popup)
        // The host's part, as in HomeGuideMissionPopupTest: the window is told it is shown, so the coin animation plays.
        popup!!.parent.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(popup.parent, true)
        popup.findViewById<View>(R.id.layoutCoin).performClick()
        assertNotNull("the pop-up shows what it grants", later { popup.findViewById<TextView>(R.id.gainText).takeIf { it.text.toString() == "+33" } })
        assertNotNull("and closes with the page", later { again.takeIf { it.isFinishing && popup !in Screens.roots() } })
        assertEquals("the mission's coins are the member's", before + 33, coinsOnHome(Screens.roots().toSet()))
    }

    /** Home opened again (a restart), on windows not in [old]: the member's coins it shows, as the backend has them. */
    private fun coinsOnHome(old: Set<View>): Int {
        Screens.openMain()
        return later { Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_monster_money) }
            ?.takeIf { it.isShown }?.text?.toString()?.replace(",", "")?.toIntOrNull() }!!
    }

    /**
     * Taps the gift icon of the Home not in [old] and the web mission's row on its list: the code starts AdWebActivity,
     * built here as the system would, and the web view's part is done as a device's does once the page is in (its
     * client's started and finished callbacks).
     */
    private fun openWebMission(old: Set<View>): AdWebActivity {
        val gift = later { Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<ViewGroup>(R.id.floating_frame_one) }?.takeIf { it.isShown && it.childCount > 0 } }
        assertNotNull("the gift icon is drawn", gift)
        // As openGiftList (whose new-member box, this list's fourth row, lies below the three rows it shows): a tap before
        // the list is in does nothing, so the member taps again.
        var row = later { newText(old, "逛網頁任務：網頁") ?: run { gift!!.performClick(); null } }!!
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        list.performItemClick(row, list.getPositionForView(row), 0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = later { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == AdWebActivity::class.java.name } }
        assertNotNull("the web page opens", intent)
        val page = Robolectric.buildActivity(AdWebActivity::class.java, intent).setup().get()
        val web = shadowOf(page.webView)
        web.webViewClient.onPageStarted(page.webView, web.lastLoadedUrl, null)
        web.webViewClient.onPageFinished(page.webView, web.lastLoadedUrl)
        return page
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
