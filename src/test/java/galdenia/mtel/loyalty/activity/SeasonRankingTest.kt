/*
 * Drives the season ranking flow on a 411x891 dp screen against the backend from Backend.start: a
 * member is signed in and fed invoices, More's ranking line is read, and the tap on it opens
 * SeasonRankingActivity, which is built by hand from the captured intent. The first test checks
 * the page's texts, then uses global visible rects to check that the rings, their percentages and
 * the backdrop are laid out whole on screen, and then the help dialog and close icon. The second
 * test rewrites the view model's season so that it begins tomorrow and checks the notice shown
 * instead. ranking reads More's line; left computes the expected time-left text.
 */
package galdenia.mtel.loyalty.activity

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import kotlinx.coroutines.flow.MutableStateFlow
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

/**
 * A new member types two invoices (and one mistyped number, which is refused), feeds them on Home (2 × 5 EXP),
 * sees its own place on the More tab (總排名第 2 名, the seed's member's 第 1 名),
 * then taps 賽季排名 there: the page shows the time left of the More tab's season (the stand-in's: this quarter, UTC),
 * the member's 10 EXP and place, and the member's shares as a running season's, each in its ring, whole on the screen;
 * the season-coloured backdrop lies behind the header above the rings, and a finger on the toolbar's close icon leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SeasonRankingTest {

    @Test
    fun seasonRankingShowsTheSeasonLeftAndTheMembersExp() {
        Member.signIn("0912000470")
        // The second number has nine characters where the others have ten, so only the first and
        // third count towards EXP.
        val main = Member.feedTyped(listOf("AB47000001", "AB4700002", "AB47000003"))

        main.findViewById<View>(R.id.navigation_more).performClick()
        // The 10 EXP comes from two accepted invoices at 5 EXP each.
        assertEquals("the member's own place (10 EXP; only the seed's M000001, 180, has more), whole", "賽季排名：總排名第 2 名", ranking(main))
        // left() is taken before the page opens and again at the check, so the assertion still
        // holds if the hour turns while the page loads.
        val before = left()
        Screens.tap(main.findViewById(R.id.tv_more_ranking))
        // The intent is taken from the started-activity queue instead of being launched, so its
        // target class is checked before the page is built from it.
        val open = Screens.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(SeasonRankingActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(SeasonRankingActivity::class.java, open).setup().get()
        val exp = Screens.waitFor { Screens.withText("10") }
        // The texts of every window are gathered once EXP has shown, so the failure messages below
        // can list what was on screen.
        val screen = Screens.roots().flatMap(Screens::texts)
        println("ranking screen: $screen")
        assertNotNull("the season shows the member's 10 EXP", exp)
        assertTrue("the time left of the season, not $screen", screen.any { it == before || it == left() })
        assertNull("a member with EXP in the season has taken part", Screens.withText("你尚未參加本賽季"))
        assertNotNull("the member's place among all members", screen.firstOrNull { Regex("前 \\d+%").matches(it) })
        assertNull("a running season's shares are known", Screens.withText("--"))
        for ((ring, share) in listOf(R.id.circular_progress_view_invoice_percent to R.id.text_view_invoice_percent,
                R.id.circular_progress_view_mission_percent to R.id.text_view_mission_percent, R.id.circular_progress_view_activity_percent to R.id.text_view_activity_percent)) {
            val round = page.findViewById<View>(ring)
            // getGlobalVisibleRect fills shown; a ring counts as whole only when its visible rect
            // has the view's own width and height and ends at or above the display's bottom pixel.
            val (shown, text) = Rect() to Rect()
            val name = page.resources.getResourceEntryName(ring)
            assertTrue("$name lies whole on the 411x891 screen, not ${round.width}x${round.height} at y=${round.top} (shown: $shown)",
                round.getGlobalVisibleRect(shown) && shown.width() == round.width && shown.height() == round.height
                    && shown.bottom <= page.resources.displayMetrics.heightPixels)
            val percent = page.findViewById<TextView>(share)
            // The percentage must be shown and its visible rect must lie inside the ring's, so a
            // label drawn outside its ring fails.
            assertTrue("${percent.text} shows within $name $shown", percent.isShown && percent.getGlobalVisibleRect(text) && shown.contains(text))
        }
        val (back, rings) = Rect() to Rect()
        val backdrop = page.findViewById<View>(R.id.background_container)
        page.findViewById<View>(R.id.circular_progress_view_invoice_percent).getGlobalVisibleRect(rings)
        // For example, a backdrop ending at y=600 above rings starting at y=620 passes.
        assertTrue("the season-coloured backdrop lies behind the header, above the rings at y=${rings.top}, not at y=${backdrop.top}-${backdrop.bottom}",
            backdrop.getGlobalVisibleRect(back) && back.bottom <= rings.top)
        Screens.tap(page.findViewById(R.id.image_view_question))
        val terms = Screens.waitFor { Screens.withText("賽季說明") }!!.rootView
        // slogan_text and promo_image are among the ids tried; the filter keeps only those on
        // screen, so the check fails if either of them shows.
        assertEquals("賽季說明 shows its title, words and 確定 on the screen, not the card wallet 說明's 重播 and empty picture",
            listOf("primary_text", "secondary_text", "btn_left"), listOf(R.id.primary_text, R.id.secondary_text, R.id.btn_left, R.id.slogan_text, R.id.promo_image)
                .filter { Screens.onScreen(terms.findViewById(it)) }.map(terms.resources::getResourceEntryName))
        Screens.tap(terms.findViewById(R.id.btn_left))
        val close = Screens.find(page.findViewById(R.id.toolbar)) { it is ImageButton }
        assertTrue("the toolbar shows its close icon", close != null && Screens.onScreen(close))
        Screens.touch(close!!)
        assertNotNull("a finger on the close icon finishes the page", Screens.waitFor { page.takeIf { it.isFinishing } })

        // A second member checks the other end of the order: 180 EXP ranks first.
        Member.signIn("0912000001") // the seed's member with 180 EXP
        val other = Screens.openMain()
        other.findViewById<View>(R.id.navigation_more).performClick()
        assertEquals("賽季排名：總排名第 1 名", ranking(other))
    }

    @Test
    fun aSeasonNotYetBegunShowsOnlyItsTitleContentAndButton() {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        // The wait is only so that the season has loaded into the view model before it is
        // rewritten.
        ranking(main)
        // Between two seasons: the next one begins tomorrow (the stand-in's season is always this quarter's).
        val model = Screens.waitFor { main.getCurrentFragment() as? MoreV2Fragment }!!.viewModel
        @Suppress("UNCHECKED_CAST")
        val season = MoreV2ViewModel::class.java.getDeclaredField("_seasonRankingFlow").apply { isAccessible = true }.get(model) as MutableStateFlow<MyPageInfoSeasonRanking?>
        // seasonBeginAt is in seconds: now divided by 1000, plus 86,400 s, which is one day.
        season.value = season.value!!.copy(seasonBeginAt = System.currentTimeMillis() / 1000 + 86_400)
        Screens.tap(main.findViewById(R.id.tv_more_ranking))
        val title = Screens.waitFor { Screens.withText("賽季尚未開始") }!!.rootView
        // dialog_message and dialog_close are tried as well; only the three expected ids may be
        // shown.
        assertEquals("the notice shows its title, content and button, not the carrier notice's close and link",
            listOf("tv_title", "tvContent", "btn_confirm"), listOf(R.id.tv_title, R.id.tvContent, R.id.btn_confirm, R.id.dialog_message, R.id.dialog_close)
                .filter { title.findViewById<View>(it).isShown }.map(title.resources::getResourceEntryName))
        assertTrue("its button reads a word", title.findViewById<TextView>(R.id.btn_confirm).text.isNotBlank())
    }

    /** The More tab's season line once it has loaded. */
    private fun ranking(main: Activity) = Screens.waitFor { main.findViewById<TextView>(R.id.tv_more_ranking).text.toString().takeIf { "：" in it } }

    /** What the page shows as the time left of the season ending with this quarter's last day (UTC). */
    private fun left(): String {
        // Start from the first day of the current month in UTC.
        val month = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(1)
        // For May: (5 − 1) % 3 = 1, so one month back gives April, and three months on gives 1
        // July 00:00 UTC as epoch seconds.
        val next = month.minusMonths((month.monthValue - 1) % 3L).plusMonths(3).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()
        // One second is taken off the quarter's next start, giving its last second; the result is
        // the milliseconds left from now.
        val ms = next * 1000 - 1000 - System.currentTimeMillis()
        // Integer division truncates: for example, 90,000,000 ms gives 1 day and 1 hour.
        return "賽季剩餘 ${ms / 86_400_000} 天 ${ms % 86_400_000 / 3_600_000} 小時"
    }

    companion object {
        /**
         * Backend.start runs once before this class's tests, ahead of any sign-in.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
