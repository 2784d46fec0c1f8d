package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.MemoryPieceView
import galdenia.mtel.loyalty.widgets.WrapContentHeightViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The member's memory card gift, from Home's gift list, opens the stand-in's one unopened card in the
 * card dialog; the gift leaves the list, and is not listed again after a fresh start.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMemoryCardPopupTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    @Test
    fun openingTheMemoryCardShowsItOnce() {
        Member.signIn("0912000216")
        openGiftList(emptySet())
        val before = Screens.roots().toSet()
        tapGift("怪獸送你的回憶卡")
        val pager = later { Screens.roots().filter { it !in before }.firstNotNullOfOrNull { it.findViewById<WrapContentHeightViewPager>(R.id.multi_memory_card_pager) } }
        assertNotNull("the card dialog shows", pager)
        assertEquals("one card, the stand-in's", 1, pager!!.adapter!!.count)
        val close = pager.rootView.findViewById<View>(R.id.tv_multi_memory_card_close)
        assertEquals("a single card shows its close button", View.VISIBLE, close.visibility)
        assertEquals(View.VISIBLE, pager.rootView.findViewById<View>(R.id.tv_multi_memory_go_monster_days).visibility)
        close.performClick()

        // Home opened again: the memory card gift is gone.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "怪獸送你的回憶卡"))
    }

    /** The memory-piece gift opens the pager: each memory's name, picture and progress; the pieces count
     * up, and the last page offers 關閉 and 前往怪獸記憶. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMemoryPiecesCountUpToTheLastPage() {
        Member.signIn("0912105001") // the seed's member with two memories' pieces, no other test's
        openGiftList(emptySet(), "怪獸送你的記憶碎片")
        // As on a device, the pager's window is shown (Robolectric adds it as not shown, and a Lottie on a window not
        // shown waits to play) and frames come as the clock goes on.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        ShadowChoreographer.setPaused(true)
        tapGift("怪獸送你的記憶碎片")
        val name = later { Screens.withText("初雪的回憶") }
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        assertNotNull("the pager shows the first memory", name)
        val pieces = name!!.rootView.findViewById<ViewGroup>(R.id.piece_container).children.map { it as MemoryPieceView }.toList()
        assertEquals(listOf("初雪的回憶" to "2/6", "聖誕夜的回憶" to "3/4"), pieces.map { it.nameText.text.toString() to it.progressText.text.toString() })
        assertNotNull("with their pictures", later { pieces.takeIf { p -> p.all { it.memoryImage.drawable != null } } })

        assertNotNull("the last page", later { Screens.containing("又收集到")?.takeIf { Screens.withText("關閉") != null && Screens.withText("前往怪獸記憶") != null } })
        assertEquals("the pieces counted up", listOf("3/6" to 5000, "4/4" to 10000), pieces.map { it.progressText.text.toString() to it.progressBar.background.level })
        assertEquals("the full memory is marked complete", View.VISIBLE, pieces[1].completeLabel.visibility)
        val app = RuntimeEnvironment.getApplication()
        generateSequence { shadowOf(app).nextStartedActivity }.count() // the screens the start opened
        Screens.tap(Screens.withText("前往怪獸記憶"))
        assertNotNull("前往怪獸記憶 opens the monster stories", later { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AnyActivity::class.java.name } })
    }

    /** A memory given two pieces at once plays both, and counts up to 4/6. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun twoPiecesAtOnceBothCountUp() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val piece = MemoryPieceView(activity)
        activity.setContentView(piece)
        piece.updateProgress(6f, 2f, 2f)
        piece.lottieView.playAnimation()
        val counted = later { piece.progressText.text.toString().takeIf { it == "4/6" } }
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        assertEquals("both pieces count up", "4/6", counted ?: piece.progressText.text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
