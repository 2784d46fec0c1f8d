package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The seed member (180 EXP, 12 invoices fed) taps 查看等級 on the More tab; the level page
 * (AnyActivity 91) shows the levels with the member's EXP and what it came from, and its second tab the EXP ranking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class MyLevelTest {

    @Test
    fun levelPageShowsTheMembersExp() {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.waitFor { Screens.withText("見習訓練家") }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        main.findViewById<View>(R.id.tv_check_level).performClick()
        val open = Screens.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(91, open.getIntExtra("type", -1))
        Robolectric.buildActivity(AnyActivity::class.java, open).setup()
        val shown = Screens.waitFor { Screens.withText("餵食發票") }
        println("level screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the page lists where the EXP came from", shown)
        assertNotNull("the member's level is shown", Screens.withText("見習訓練家"))

        // The second tab (memExpCharts): the member's own card, and the member's row in the ranking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        (Screens.withText("徽章")!!.parent as View).performClick() // the tab
        val ranked = Screens.waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Screens.roots().flatMap(Screens::texts).takeIf { t -> t.count { it == "180" } == 2 } }
        println("ranking screen: $ranked")
        assertNotNull("the ranking shows the member's card and row with their 180 EXP", ranked)
        val card = Screens.roots().firstNotNullOf { r -> Screens.find(r) { it.id == R.id.tv_exp && (it as android.widget.TextView).text.toString() == "180" } }
        assertTrue("the member's own card lies on the screen", Screens.onScreen(card))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
