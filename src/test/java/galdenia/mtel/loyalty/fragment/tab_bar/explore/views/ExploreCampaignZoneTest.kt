package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.os.Looper
import android.widget.TextView
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.utils.NotificationRouter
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
 * The campaign zone (page E01-1) shows the zone's name and its module once, with its call to action; the
 * quiz page (L01) shows the quiz, and an answer is recorded by the backend, so the page shows the results again
 * when opened anew (a second answer is not taken).
 */
@RunWith(RobolectricTestRunner::class)
class ExploreCampaignZoneTest {

    /** Opens page as a push or link does (NotificationRouter): E01-1 is AnyActivity type 99, L01 type 100. */
    private fun open(page: String): ActivityController<AnyActivity> {
        val app = RuntimeEnvironment.getApplication()
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no(page) }, app)
        val intent = shadowOf(app).nextStartedActivity ?: error("$page opened nothing")
        return Robolectric.buildActivity(AnyActivity::class.java, intent).setup()
    }

    private fun count(text: String) = Screens.roots().sumOf { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().count { it is TextView && it.text.toString() == text && it.isShown }
    }

    /** The chosen answer's share once its bar has filled (the animation runs on the device's clock). */
    private fun shares(): Any? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return Screens.withText("80%")
    }

    @Test
    fun campaignZoneAndQuiz() {
        Member.signIn()
        val zone = open("E01-1")
        assertNotNull("the zone's name is the page title", Screens.waitFor { Screens.withText("年終發票季") })
        assertNotNull("the module shows", Screens.waitFor { Screens.withText("年終登錄抽大獎") })
        assertNotNull("its call to action shows", Screens.withText("立即參加"))
        Screens.waitFor(2_000) { null }
        assertEquals("the next page brings no module twice", 1, count("年終登錄抽大獎"))

        zone.pause().stop().destroy()
        val quiz = open("L01")
        val choice = Screens.waitFor { Screens.withText("便利商店") }
        assertNotNull("the quiz shows its choices", choice)
        Screens.waitFor(2_000) { null } // the page asks for its next page (none) as it shows; a user reads before answering
        (choice!!.parent as android.view.View).performClick()
        assertNotNull("the answer shows the shares", Screens.waitFor { shares() })
        assertNotNull("the backend recorded it", Screens.waitFor { Backend.log.firstOrNull { it.contains("/v2/explore/answerQuiz -> 2000") } })

        quiz.pause().stop().destroy()
        open("L01")
        Screens.waitFor { Screens.withText("便利商店") }
        assertNotNull("opened anew, the page shows the answered quiz", Screens.waitFor { shares() })
        // A second answer to the same quiz (a harmless slip) is not taken: the choices no longer answer.
        (Screens.withText("餐廳")!!.parent as android.view.View).performClick()
        Screens.waitFor(1_000) { null }
        assertEquals("the quiz was answered once", 1, Backend.log.count { it.contains("/v2/explore/answerQuiz") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
