package galdenia.mtel.loyalty.fragment.tab_bar

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.dialog.ScratchCardDialog
import galdenia.mtel.loyalty.widgets.scratch.views.ScratchImageView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The member's scratch card, from Home's gift list, shows the stand-in's card; a tap scratches it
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

    /** A card of template 0 (the static card) rubbed off by a finger opens once and shows its prize; its 確定 ends it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun scratchingTheStaticCardGivesItsPrizeOnce() {
        // As in the test above (whichever runs first): windows shown, frames as the clock goes on.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        ShadowChoreographer.setPaused(true)
        Member.signIn("0912109201")
        openGiftList(emptySet())
        fun shownCard() = later { Screens.roots().firstNotNullOfOrNull { it.findViewById<ScratchImageView>(R.id.scratchView) }?.takeIf(Screens::onScreen) }
        tapGift("週年刮刮卡等你刮開")
        assertNotNull("the card shows", shownCard())
        assertNotNull(Screens.withText("用手指刮開銀漆看獎品"))
        // Its close ends it unopened; the card, still listed, opens again (its cover loaded anew).
        Screens.touch(shownCard()!!.rootView.findViewById<ImageView?>(R.id.btn_close)!!.takeIf { Screens.onScreen(it) && it.drawable != null }!!)
        assertNotNull("the close ends the card", later { Unit.takeIf { Screens.roots().none { it.findViewById<View>(R.id.scratchView) != null } } })
        tapGift("週年刮刮卡等你刮開")
        val card = shownCard()
        assertNotNull("a closed card opens again", card)
        val cover = later { (ShadowDialog.getLatestDialog() as ScratchCardDialog).frontBitmap }
        assertTrue("with a cover it can draw", cover != null && !cover.isRecycled)
        val asked = Backend.log.size
        scratch(card!!)

        val award = card.rootView.findViewById<ImageView>(R.id.awardImage)
        assertNotNull("the scratched card shows its prize", later { award.drawable?.takeIf { Screens.onScreen(award) } })
        scratch(card)
        Screens.touch(card.rootView.findViewById(R.id.page_item_button))
        assertNotNull("確定 ends the card", later { Unit.takeIf { Screens.roots().none { it.findViewById<View>(R.id.scratchView) != null } } })
        assertEquals("opened once", listOf("SCRATCH M109201 怪獸幣 25 枚", "POST /v2/member/openScratch -> 2000"),
            Backend.log.drop(asked).filter { "openScratch" in it || it.startsWith("SCRATCH ") })
        assertNull("its row is gone", Screens.withText("週年刮刮卡等你刮開"))

        // Home opened again: the card is not listed again, and the coins are the member's.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "週年刮刮卡等你刮開"))
        assertNotNull(later { newText(old, "125") })
    }

    /** A finger rubbing view's whole face, row after row (down, moves, up), as one scratches a card. */
    private fun scratch(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        fun finger(action: Int, x: Float, row: Int) =
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + (2 * row + 1) * view.height / 8f, 0))
        finger(MotionEvent.ACTION_DOWN, 1f, 0)
        for (row in 0 until 4) for (step in 0..10) finger(MotionEvent.ACTION_MOVE, 1 + (view.width - 2f) * (if (row % 2 == 0) step else 10 - step) / 10, row)
        finger(MotionEvent.ACTION_UP, 1f, 3)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
