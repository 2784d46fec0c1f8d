package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.EditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Home shows the signed-in member's monster, grade, coins and gift icon; the gift opens the gift list. */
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
        // Tapping it opens the member's gift list (a tap before the list has come does nothing).
        assertNotNull("the gift icon is drawn", gift)
        assertNotNull(Screens.waitFor { gift!!.performClick(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Screens.withText("完成手機條碼歸戶獲得的禮物") })
    }

    /** Back on Home from another tab, Home asks again whether the member holds a gift. */
    @Test
    fun homeAsksForTheGiftAgainWhenItComesBack() {
        Member.signIn("0912000001")
        val home = openHome()
        assertNotNull(Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<ViewGroup>(R.id.floating_frame_one) }?.takeIf { it.isShown && it.childCount > 0 } })
        val asked = Backend.log.size
        Screens.touch(home.findViewById(R.id.navigation_invoice))
        Screens.waitFor { (home as MainActivity).navController.currentDestination?.id?.takeIf { it != R.id.nav_home } }
        Screens.touch(home.findViewById(R.id.navigation_home))
        assertNotNull(Screens.waitFor { Backend.log.drop(asked).firstOrNull { "isShowGiftIcon -> 2000" in it } })
    }

    /** Home's carrier card number is the member's mobile barcode; the carrier form's e-mail is left alone. */
    @Test
    fun homeGivesTheMembersCarrierCardNumber() {
        Member.signIn("0912000001")
        val home = openHome() as MainActivity
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        model.getMemberCarrierCardNo(home)
        assertEquals("/ABC1234", Screens.waitFor { model.carrierCardNo.value })
        assertEquals("", AppPrefs.getCarrierTempMemberEmail(home))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aWrongCarrierVerifyCodeNoticeShowsOnlyItsLinkAndClose() {
        Member.signIn("0912000233") // carrier /U23CCCC, whose verify code the government no longer takes
        val home = openHome()
        val link = Screens.waitFor { Screens.withText("前往登入") }
        assertNotNull("Home tells of the wrong verify code", link)
        assertEquals("the notice shows its link and close, no empty title, content or wordless button",
            listOf("dialog_message", "dialog_close"), shownOf(link!!.rootView))
        // 前往登入 opens the carrier login, the member's phone filled and locked; a wrong code is refused, the new one taken.
        Screens.touch(link)
        val apply = Robolectric.buildActivity(CarrierApplyActivity::class.java, Screens.waitFor { shadowOf(home).nextStartedActivity }!!).setup().get()
        val phone = Screens.waitFor { apply.findViewById<EditTextView?>(R.id.phoneInput)?.takeIf { it.isShown } }
        assertEquals("前往登入 opens the login with the member's phone", "0912000233", phone?.getContent())
        assertFalse("the phone is locked", phone!!.getEditText().isFocusable)
        val code = apply.findViewById<EditTextView>(R.id.verifyCodeInput).getEditText()
        val sent = Backend.log.size
        fun login(typed: String) = code.setText(typed).also { Screens.touch(apply.findViewById(R.id.page_item_button)) }
        login("OldCode3")
        Screens.touch(Screens.waitFor { Screens.containing("手機條碼驗證碼錯誤") }!!.rootView.findViewById(R.id.tv_button))
        login("NewCode3")
        assertNotNull(Screens.waitFor { Backend.log.drop(sent).firstOrNull { "updateCardEncrypt -> 2000" in it } })
        assertEquals("the wrong code is refused once", 1, Backend.log.drop(sent).count { "updateCardEncrypt -> 4015" in it })
        val asked = Backend.log.size
        openHome()
        Screens.waitFor { Backend.log.drop(asked).firstOrNull { "carrierStatus -> 2000" in it } }!!
        assertNull("Home has no notice once the new code is taken", Screens.waitFor(3_000) { Screens.withText("前往登入") })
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
