package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 12 and 14: Home shows the signed-in member's monster, grade, coins and gift icon; the gift opens the gift list. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    @Test
    fun homeShowsTheMembersMonsterCoinsAndGifts() {
        Member.signIn("0912000001")
        val decor = openHome().window.decorView
        assertEquals("小發", Screens.waitFor { shown(R.id.tv_nickname) })
        assertEquals("320", Screens.waitFor { shown(R.id.tv_monster_money) })
        assertEquals("2", Screens.waitFor { shown(R.id.tv_grade_no) })
        // A finger in the middle of the page is taken (it crashed in the pull-to-refresh layout).
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, decor.width / 2f, decor.height / 2f, 0))
        // The member holds a gift: the pop-up queue reaches the gift slot and draws the gift icon.
        val gift = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<ViewGroup>(R.id.floating_frame_one) }?.takeIf { it.isShown && it.childCount > 0 } }
        // Job 14: tapping it opens the member's gift list (a tap before the list has come does nothing).
        assertNotNull("the gift icon is drawn", gift)
        assertNotNull(Screens.waitFor { gift!!.performClick(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Screens.withText("完成手機條碼歸戶獲得的禮物") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }

        /** MainActivity as Splash opens it for a signed-in member (page A01: the Home tab). */
        fun openHome(): Activity = Screens.openMain()

        /** The text of the visible view id on any window, when not empty. */
        fun shown(id: Int): String? = Screens.roots().firstNotNullOfOrNull { root ->
            root.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
    }
}
