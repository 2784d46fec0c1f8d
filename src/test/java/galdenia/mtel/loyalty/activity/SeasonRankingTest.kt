package galdenia.mtel.loyalty.activity

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: the seed member (180 EXP) taps 賽季排名 on the More tab and sees the season's EXP. */
@RunWith(RobolectricTestRunner::class)
class SeasonRankingTest {

    @Test
    fun seasonRankingShowsTheMembersExp() {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.waitFor { Screens.roots().firstNotNullOfOrNull { Screens.find(it) { v -> v is android.widget.TextView && v.text.startsWith("賽季排名：") } } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        main.findViewById<View>(R.id.tv_more_ranking).performClick()
        val open = Screens.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(SeasonRankingActivity::class.java.name, open.component!!.className)
        Robolectric.buildActivity(SeasonRankingActivity::class.java, open).setup()
        val exp = Screens.waitFor { Screens.withText("180") }
        println("ranking screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the season shows the member's EXP", exp)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
