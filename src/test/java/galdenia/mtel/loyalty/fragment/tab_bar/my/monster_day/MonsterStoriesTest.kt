package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day

import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The seed member's monster day (the More tab's 怪獸日簽到, D51 → AnyActivity 44) shows their memory cards; the
 * story set's card opens the monster stories (D56, AnyActivity 45), which list the memory books they collected; a book
 * opens with one page for each piece collected, and its arrow turns the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MonsterStoriesTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** The seed member's stories, reached as a user does: the More tab's 怪獸日簽到, then the story set's card. */
    private fun openStories(): AnyActivity {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.tap(Screens.waitFor { frames(); Screens.withText("怪獸日簽到") })
        val day = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        val card = Screens.waitFor { frames(); Screens.withText("怪獸故事") }
        println("monster day screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        (card!!.parent as View).findViewById<View>(R.id.memory_card_image).performClick()
        return Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(day).nextStartedActivity }).setup().get()
    }

    @Test
    fun storiesListTheMembersMemoryBooks() {
        val stories = openStories()
        val book = Screens.waitFor { frames(); Screens.withText("初次見面") }
        println("stories screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the collected memory book is listed", book)

        // A book shows "/ pages" (the pieces the member collected: 6 of 初次見面, 2 of 森林探險) and turns with its arrow.
        fun shown(id: Int) = Screens.waitFor { frames(); stories.findViewById<TextView?>(id)?.takeIf { it.isShown }?.text?.toString()?.ifEmpty { null } }
        Screens.tap(book)
        assertEquals("/ 6", shown(R.id.tv_progress_max))
        val arrow = stories.findViewById<View>(R.id.book_content_iv_right_arrow)
        assertTrue("its arrow lies on the screen", Screens.onScreen(arrow))
        Screens.tap(arrow)
        assertEquals("2", Screens.waitFor { frames(); shown(R.id.tv_progress_text)?.takeIf { it != "1" } })
        val back = stories.findViewById<View>(R.id.sub_background_panel_skip)
        assertTrue("the book's way back lies on the screen", Screens.onScreen(back))
        Screens.tap(back) // back to the books
        var tab = Screens.waitFor { frames(); Screens.withText("冒險")?.takeIf { stories.findViewById<View?>(R.id.vp_book_pages) == null } }!!
        while (tab !is com.google.android.material.tabs.TabLayout.TabView) tab = tab.parent as View
        Screens.touch(tab) // a finger on the adventure books' tab, once the list settles as a user reads
        frames()
        assertTrue("a finger on 冒險 chooses its tab", tab.isSelected)
        Screens.tap(Screens.waitFor { frames(); Screens.withText("森林探險") })
        assertEquals("/ 2", shown(R.id.tv_progress_max))
        Screens.tap(stories.findViewById(R.id.sub_background_panel_skip)) // back to the books, whose page closes by its toolbar's close
        Screens.waitFor { frames(); Screens.withText("冒險")?.takeIf { stories.findViewById<View?>(R.id.vp_book_pages) == null } }
        Screens.touchNavigation(stories.window.decorView, R.id.ml_toolbar, R.drawable.ic_close)
        assertTrue("a finger on the close closes the stories", Screens.waitFor(3_000) { stories.isFinishing.takeIf { it } } == true)
    }

    /** Runs first (the class's methods run by name), while 初次見面 is still unread. */
    @Test
    fun aBookOpenedLosesItsRibbon() {
        val stories = openStories()
        fun ribbon() = Screens.withText("初次見面")?.let { (it.parent.parent as View).findViewById<View>(R.id.iv_new_ribbon) }
        assertTrue("the unread book shows its new ribbon", Screens.waitFor { frames(); ribbon()?.takeIf { it.isShown } } != null)
        Screens.tap(Screens.withText("初次見面"))
        Screens.tap(Screens.waitFor { frames(); stories.findViewById<View?>(R.id.sub_background_panel_skip)?.takeIf { it.isShown } })
        assertNotNull("the book read, back in the list, loses its ribbon",
            Screens.waitFor { frames(); ribbon()?.takeIf { !it.isShown && stories.findViewById<View?>(R.id.vp_book_pages) == null } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
