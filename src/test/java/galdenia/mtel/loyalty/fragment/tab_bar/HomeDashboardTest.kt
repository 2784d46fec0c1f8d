package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aWrongCarrierVerifyCodeNoticeShowsOnlyItsLinkAndClose() {
        Member.signIn("0912000233") // carrier /U23CCCC, whose verify code the government no longer takes
        openHome()
        val link = Screens.waitFor { Screens.withText("前往登入") }
        assertNotNull("Home tells of the wrong verify code", link)
        assertEquals("the notice shows its link and close, no empty title, content or wordless button",
            listOf("dialog_message", "dialog_close"), shownOf(link!!.rootView))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLoginStateErrorShowsOnlyItsTitleContentAndButton() {
        Member.signIn("0912000001")
        MonsterApiErrorException.IllegalTokenStateException().showApiErrorDialog(openHome())
        val title = Screens.waitFor { Screens.withText("登入狀態異常") }
        assertNotNull(title)
        assertEquals("the error shows its title, content and 重新開啟, not the carrier notice's close and link",
            listOf("tv_title", "tvContent", "btn_confirm"), shownOf(title!!.rootView))
    }

    /** Which of the single-button dialog's views show on root. */
    private fun shownOf(root: View) = listOf(R.id.tv_title, R.id.tvContent, R.id.btn_confirm, R.id.dialog_message, R.id.dialog_close)
        .filter { root.findViewById<View>(it).isShown }.map(root.resources::getResourceEntryName)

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
