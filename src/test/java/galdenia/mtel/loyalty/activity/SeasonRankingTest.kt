package galdenia.mtel.loyalty.activity

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 47: a new member types two invoices (and one mistyped number, which is refused), feeds them on Home (2 × 5 EXP),
 * then taps 賽季排名 on the More tab: the page shows the time left of the More tab's season (2026/10/01 - 2026/12/31),
 * the member's 10 EXP and place, and the member's shares as a running season's.
 */
@RunWith(RobolectricTestRunner::class)
class SeasonRankingTest {

    @Test
    fun seasonRankingShowsTheSeasonLeftAndTheMembersExp() {
        Member.signIn("0912000470")
        val app = RuntimeEnvironment.getApplication()
        val typed = Backend.log.size
        for (number in listOf("AB47000001", "AB4700002", "AB47000003"))
            HomeViewModel(app).traditionInvoiceManualInput(app, number, "2026-12-12", false, "", 100)
        assertNotNull(Screens.waitFor { Backend.log.drop(typed).filter { "traditionInvoiceManualInput" in it }.takeIf { it.size == 3 } })
        val main = Screens.openMain()
        Screens.tap(Screens.waitFor { main.findViewById<View>(R.id.cl_feedable)?.takeIf { it.isShown } })
        Screens.waitFor { Backend.log.drop(typed).firstOrNull { "feedInvoices -> 2000" in it } }
        Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.btnClose) }?.performClick()

        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.waitFor { Screens.containing("賽季排名：") }
        val before = left()
        Screens.tap(main.findViewById(R.id.tv_more_ranking))
        val open = Screens.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(SeasonRankingActivity::class.java.name, open.component!!.className)
        Robolectric.buildActivity(SeasonRankingActivity::class.java, open).setup()
        val exp = Screens.waitFor { Screens.withText("10") }
        val screen = Screens.roots().flatMap(Screens::texts)
        println("ranking screen: $screen")
        assertNotNull("the season shows the member's 10 EXP", exp)
        assertTrue("the time left of the season, not $screen", screen.any { it == before || it == left() })
        assertNull("a member with EXP in the season has taken part", Screens.withText("你尚未參加本賽季"))
        assertNotNull("the member's place among all members", screen.firstOrNull { Regex("前 \\d+%").matches(it) })
        assertNull("a running season's shares are known", Screens.withText("--"))
    }

    /** What the page shows as the time left of the season ending with 2026/12/31 (UTC). */
    private fun left(): String {
        val ms = 1798761599_000L - System.currentTimeMillis()
        return "賽季剩餘 ${ms / 86_400_000} 天 ${ms % 86_400_000 / 3_600_000} 小時"
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
