package galdenia.mtel.loyalty.fragment.tab_bar

import android.os.Looper
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The member's lottery box and drawn prize's box, from Home's gift list, open through the stand-in; once
 * their Lottie (served by the stand-in) has played, each shows its prize, and neither is listed again after a
 * fresh start.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLotteryBoxPopupTest {

    @Test
    fun openingTheBoxesGivesTheirPrizesOnce() {
        // As on a device, the windows are shown (Robolectric adds them as not shown, and a Lottie on a window not
        // shown waits to play) and frames come as the clock goes on.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        ShadowChoreographer.setPaused(true)
        Member.signIn("0912000320")
        openGiftList(emptySet())
        tapGift("發票送你的抽獎寶箱")
        assertNotNull("the box shows", later { Screens.withText("發票寶箱裡有一張抽獎券") })
        Screens.withText("打開寶箱")!!.performClick()
        // The box's animation is loaded from the stand-in and runs as the main looper's clock goes on.
        assertNotNull("the opened box shows its prize", later { Screens.withText("恭喜獲得 藍牙耳機抽獎券") })
        assertNotNull(Screens.withText("查看獎勵"))
        Screens.withText("關閉")!!.performClick()

        // The gift list again: the drawing notice's box opens after its animation (box/OpenBox) and shows the prize.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list is drawn again before the member taps
        tapGift("抽獎開獎了")
        later { Screens.withText("你參加的抽獎開獎了，獎品在寶箱裡") }!!.rootView.findViewById<View>(R.id.open_box_wait_button).performClick()
        val prize = later { Screens.withText("咖啡兌換券") }
        assertNotNull("the drawn prize shows", prize)
        prize!!.rootView.findViewById<View>(R.id.dialog_card_ok_button).performClick()
        assertNull("the prize closes", Screens.withText("咖啡兌換券"))

        // Home opened again: neither box is listed again.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "發票送你的抽獎寶箱"))
        assertNull(newText(old, "抽獎開獎了"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
