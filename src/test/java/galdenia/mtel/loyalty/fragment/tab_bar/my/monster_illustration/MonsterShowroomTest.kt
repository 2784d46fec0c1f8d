package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
 * The seed member opens 怪獸圖鑑 on the More tab (AnyActivity 22), sees the monsters with
 * what unlocks the ones not owned, and opens an owned monster's showroom (21).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MonsterShowroomTest {

    /** Lets the screen draw its next frames (dialogs and lists lay out on the choreographer's frames). */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    @Test
    fun showroomListsMonstersAndOpensAnOwnedOne() {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.waitFor { frames(); Screens.withText("見習訓練家") }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        main.findViewById<View>(R.id.tv_more_monster_book).performClick()
        val open = Screens.waitFor { frames(); shadowOf(main).nextStartedActivity }!!
        assertEquals(22, open.getIntExtra("type", -1))
        val list = Robolectric.buildActivity(AnyActivity::class.java, open).setup().get()
        val owned = Screens.waitFor { frames(); Screens.withText("載具怪獸") }
        println("showroom screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the owned monsters are listed", owned)
        assertNotNull("a monster not owned says what unlocks it", Screens.withText("捐贈 10 張發票"))

        // Once its picture has come, a monster's cell lies whole on the screen.
        val cell = Screens.withText("發票怪獸")!!.parent as View
        Screens.waitFor { frames(); com.bumptech.glide.request.target.DrawableImageViewTarget(cell.findViewById(R.id.image_view)).request?.takeIf { it.isComplete } }
        frames()
        assertTrue("a monster's cell lies whole on the screen", IntArray(2).also { cell.getLocationOnScreen(it) }[1] + cell.height <= cell.resources.displayMetrics.heightPixels)
        // A finger on the owned monster opens its showroom.
        Screens.touch(Screens.withText("發票怪獸")!!.parent as View)
        val detail = Screens.waitFor { frames(); shadowOf(list).nextStartedActivity }!!
        assertEquals(21, detail.getIntExtra("type", -1))
        val room = Robolectric.buildActivity(AnyActivity::class.java, detail).setup().get()
        val story = Screens.waitFor { frames(); Screens.withText("每餵一張發票就長大一點。") }
        println("monster screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the owned monster's showroom tells its story", story)
        // The header's 如何解鎖？ shows, and a finger on it opens the unlock FAQ (a web page, 10, on the illustration help).
        val how = room.findViewById<TextView>(R.id.tv_monster_list_how_unlock)
        Screens.touch(how)
        val faq = Screens.waitFor(3_000) { frames(); shadowOf(room).nextStartedActivity }
        assertEquals("how to unlock: its word, on screen, laid out, and what a finger on it opens", "如何解鎖？ true true 10 illustration",
            "${how.text} ${Screens.onScreen(how)} ${how.width > 0 && how.height > 0} ${faq?.getIntExtra("type", -1)} ${faq?.getStringExtra("url")?.substringAfterLast('/')}")
        // A finger on an unlocked stage's cell (the first, 已解鎖第 1 階) opens its animation.
        val stage = Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.showroomList) }?.findViewHolderForAdapterPosition(1)?.itemView }!!
        Screens.touch(stage)
        assertNotNull("a finger on an unlocked stage opens its animation", Screens.waitFor { frames(); Screens.withText("已解鎖第 1 階") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
