/*
 * Signs a member in, builds MainActivity from the same intent Splash sends and opens the Explore
 * tab through navigation_task. It then checks the screen in one order: the onboarding, the entries
 * with the new entry's dot, and the popular module with its button. Next the 已瀏覽 filter's empty
 * list leads back to pager page 0, and the 進行中 list shows its activity. Last, tapping the entry
 * starts AnyActivity type 30 and hides its dot. The backend is started once for the class, before
 * the test runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The main screen's Explore tab shows the onboarding, the backend's entries (a new one with its dot),
 * popular modules and activities in progress; opening an entry clears its dot and opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExploreTabTest {


    @Test
    fun exploreTabShowsEntriesAndActivities() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication()
        // As Splash opens the main screen for a signed-in member.
        val intent = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The tab button may not exist until MainActivity has laid out its navigation, so it is
        // awaited before the click.
        Screens.waitFor { main.findViewById<View>(R.id.navigation_task) }!!.performClick()

        assertNotNull("the onboarding shows", Screens.waitFor { Screens.withText("歡迎來到探索") })
        val entry = Screens.waitFor { Screens.withText("任務紀錄") }
        assertNotNull("the entries show", entry)
        assertNotNull("the popular module shows", Screens.waitFor { Screens.withText("發票登錄抽好禮") })
        assertNotNull("with its call to action", Screens.withText("立即參加"))
        // The badge is a sibling of the entry's text, so it is looked up from the text's parent.
        // The same view is checked again at the end.
        val dot = (entry!!.parent as View).findViewById<View>(R.id.vPulsingBadge)
        assertTrue("a new entry has its dot", dot.isShown)

        (Screens.withText("已瀏覽")!!.parent as View).performClick()
        // The id is matched together with onScreen so that an off-screen copy of the empty list is
        // not picked.
        val empty = Screens.waitFor { Screens.find(main.window.decorView) { it.id == R.id.ll_act_list_empty && Screens.onScreen(it) } }!!
        // Exactly one text inside the empty view: a repeated or extra label fails the check.
        assertEquals("the empty list offers 探索更多 once", listOf("探索更多"), Screens.texts(empty))
        Screens.tap(Screens.find(empty) { it is TextView && it.text.isNotEmpty() })
        assertEquals("which leads to the featured page", 0, main.findViewById<ViewPager2>(R.id.pager).currentItem)
        (Screens.withText("進行中")!!.parent as View).performClick()
        assertNotNull("the activities in progress show", Screens.waitFor { Screens.withText("登錄 3 張發票即可抽獎") })

        // performClick works even on a hidden view, so the test first proves that a user could
        // reach the entry.
        assertTrue("the entry lies on the screen", Screens.onScreen(entry.parent as View))
        (entry.parent as View).performClick()
        val opened = Screens.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("the entry opens the mission records page", AnyActivity::class.java.name, opened?.component?.className)
        // A default of 0 makes a missing extra fail rather than pass.
        assertEquals(30, opened!!.getIntExtra("type", 0))
        // The lambda never yields a value, so waitFor runs out its whole wait and gives the dot
        // time to be cleared.
        Screens.waitFor(1_000) { null }
        assertTrue("the opened entry's dot is gone", !dot.isShown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
