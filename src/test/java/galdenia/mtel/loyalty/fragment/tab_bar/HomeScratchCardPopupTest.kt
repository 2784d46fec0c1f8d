package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import galdenia.mtel.loyalty.R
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
 * Job 14: the member's scratch card, from Home's gift list, shows the stand-in's card; a tap scratches it
 * (openScratch), its prize shows once the prize animation has played, the coins are the member's, and the
 * card is not listed again after a fresh start.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScratchCardPopupTest {

    @Test
    fun scratchingTheCardGivesItsPrizeOnce() {
        // As on a device, the windows are shown (Robolectric adds them as not shown, and a Lottie on a window not
        // shown waits to play) and frames come as the clock goes on.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        ShadowChoreographer.setPaused(true)
        Member.signIn("0912000321")
        openGiftList(emptySet())
        tapGift("新年刮刮卡等你刮開")
        // The card takes taps once its Lottie, served by the stand-in, has loaded.
        val card = later { Screens.roots().firstNotNullOfOrNull { it.findViewById<LottieAnimationView>(R.id.scratch_card_dialog2_view_3e4) }?.takeIf { it.hasOnClickListeners() } }
        assertNotNull("the card shows", card)
        assertNotNull(Screens.withText("點一下卡片就刮開"))
        card!!.performClick()

        val prize = later { Screens.withText("怪獸幣 20 枚") }
        assertNotNull("the scratched card shows its prize", prize)
        assertNotNull(Screens.withText("已存入你的怪獸幣"))
        prize!!.rootView.findViewById<View>(R.id.dialog_card_ok_button).performClick()
        assertNull("the card closes", Screens.withText("怪獸幣 20 枚"))

        // Home opened again: the card is not listed again, and the coins are the member's.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "新年刮刮卡等你刮開"))
        assertNotNull(later { newText(old, "120") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
