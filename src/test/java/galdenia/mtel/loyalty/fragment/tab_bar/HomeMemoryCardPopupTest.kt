package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.WrapContentHeightViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 14: the member's memory card gift, from Home's gift list, opens the stand-in's one unopened card in the
 * card dialog; the gift leaves the list, and is not listed again after a fresh start.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMemoryCardPopupTest {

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

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
