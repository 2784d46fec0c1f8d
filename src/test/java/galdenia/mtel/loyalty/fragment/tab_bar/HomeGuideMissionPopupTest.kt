package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member's pending guide mission, from Home's gift list, has its coins granted (giveCoinByGuide) and opens
 * the mission's coin pop-up, which adds them to the member's coins; after a fresh start the mission is not listed again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeGuideMissionPopupTest {

    @Test
    fun theGuideMissionGrantsItsCoinsOnce() {
        Member.signIn("0912000330")
        openGiftList(emptySet())
        val before = Screens.roots().toSet()
        tapGift("新手任務：認識怪獸幣")
        val total = later { Screens.roots().filter { it !in before }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.totalCoinText) } }
        assertNotNull("the mission pop-up shows", total)
        assertEquals("the member's coins before", "100", total!!.text.toString())
        val popup = total.rootView
        // The host's part: a device's window manager tells a new window that it is shown (ViewRootImpl.dispatchAppVisibility),
        // Robolectric's doesn't; the pop-up's coin animation plays only in a shown window.
        popup.parent.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(popup.parent, true)
        popup.findViewById<View>(R.id.layoutCoin).performClick()
        assertNotNull("the pop-up shows what it grants", later { popup.findViewById<TextView>(R.id.gainText).takeIf { it.text.toString() == "+30" } })
        assertNotNull("then the member's new total", later { total.takeIf { it.text.toString() == "130" } })
        assertNotNull("and closes", later { popup.takeIf { it !in Screens.roots() } })

        // Home opened again: the mission is gone, and the coins are the member's.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "新手任務：認識怪獸幣"))
        assertNotNull(later { newText(old, "130") })
    }

    /** Two guide gifts listed together each keep the receive event recorded for their own guide. */
    @Test
    fun eachGuideGiftKeepsItsOwnReceiveEvent() {
        Member.signIn("0912000330")
        val main = Screens.openMain()
        fun guide(id: Int) = GiftListInfoV2(2, 1, emptyList(), "新手任務", "", "前往", id)
        val events = main.mainViewModel!!.buildReceiveEventMap("", listOf(guide(7), guide(8)))
        assertEquals(listOf("7", "8"), events.keys.toList())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
