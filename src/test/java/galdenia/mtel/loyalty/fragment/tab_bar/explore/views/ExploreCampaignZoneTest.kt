package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import galdenia.mtel.loyalty.activity.AnyActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Job 32: the campaign zone (page E01-1) shows the zone's name and its module once, with its call to action; the
 * quiz page (L01) shows the quiz, and an answer is recorded by the backend, so the page shows the results again
 * when opened anew.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreCampaignZoneTest {

    /**
     * Opens AnyActivity with the page type that TransferParentClass gives page (E01-1: 99, L01: 100). Under the test
     * JVM NotificationRouter can't start it yet: its gson.toJson(flagBundle) fails on java.lang.ref (issue 29).
     */
    private fun open(type: Int): ActivityController<AnyActivity> =
        Robolectric.buildActivity(AnyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", type)).setup()

    private fun count(text: String) = Screens.roots().sumOf { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().count { it is TextView && it.text.toString() == text && it.isShown }
    }

    @Test
    fun campaignZoneAndQuiz() {
        Member.signIn()
        val zone = open(99)
        assertNotNull("the zone's name is the page title", Screens.waitFor { Screens.withText("年終發票季") })
        assertNotNull("the module shows", Screens.waitFor { Screens.withText("年終登錄抽大獎") })
        assertNotNull("its call to action shows", Screens.withText("立即參加"))
        Screens.waitFor(2_000) { null }
        assertEquals("the next page brings no module twice", 1, count("年終登錄抽大獎"))

        zone.pause().stop().destroy()
        val quiz = open(100)
        val choice = Screens.waitFor { Screens.withText("便利商店") }
        assertNotNull("the quiz shows its choices", choice)
        (choice!!.parent as android.view.View).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotNull("the answer shows the shares", Screens.waitFor { Screens.withText("80%") })
        assertNotNull("the backend recorded it", Screens.waitFor { Backend.log.firstOrNull { it.contains("/v2/explore/answerQuiz -> 2000") } })

        quiz.pause().stop().destroy()
        open(100)
        Screens.waitFor { Screens.withText("便利商店") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotNull("opened anew, the page shows the answered quiz", Screens.waitFor { Screens.withText("80%") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
