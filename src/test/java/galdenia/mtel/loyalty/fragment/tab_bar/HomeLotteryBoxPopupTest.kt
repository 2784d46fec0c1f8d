package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job 14: the member's lottery box, from Home's gift list, opens through the stand-in; once its Lottie
 * (served by the stand-in) has played, the box shows its prize, and it is not listed again after a fresh start.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLotteryBoxPopupTest {

    @Test
    fun openingTheLotteryBoxGivesItsTicketOnce() {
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

        // Home opened again: the box is not listed again.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "發票送你的抽獎寶箱"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
