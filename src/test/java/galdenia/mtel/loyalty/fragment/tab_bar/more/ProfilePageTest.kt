package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile page (AnyActivity 97, opened by the More tab's 個人資料) saves the nickname the member types; an e-mail
 * without a domain is refused with the page's hint, and a valid one is saved and shown; a gender tapped in the picker is saved
 * and shown in the picker's words; 重新寄送驗證信 and 同步載具信箱 tell their results (a failure in the warning toast; a second sync within 5 minutes, its lock's minutes;
 * a carrier that another member has bound, 此手機條碼已被其他帳號綁定).
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {

    /** Lets the screen draw its next frames (dialogs and lists lay out on the choreographer's frames). */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun tap(text: String) {
        var view = Screens.waitFor { frames(); Screens.withText(text) ?: org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
            ?.let { Screens.find(it) { v -> v is android.widget.TextView && v.text.toString() == text } } } ?: error("no \"$text\" on screen")
        while (!view.hasOnClickListeners()) view = view.parent as View
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        view.performClick()
    }

    private fun typeAndConfirm(input: String) {
        val edit = Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.notice_edit_text) } }!!
        edit.setText(input)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user types before confirming
        (edit.rootView.findViewById<View>(R.id.notice_btn_confirm)).performClick()
    }

    /** Signs the member in; the More tab's 個人資料 opens the profile page (AnyActivity 97). */
    private fun openProfile(cell: String) {
        Member.signIn(cell)
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        tap("個人資料")
        Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup()
    }

    @Test
    fun profileEditsAreSavedAndABadEmailIsRefused() {
        openProfile("0912000044")

        tap("暱稱：未設定")
        typeAndConfirm("阿怪")
        assertNotNull("the new nickname is shown", Screens.waitFor { frames(); Screens.withText("暱稱：阿怪") })

        tap("電子信箱：未設定")
        tap("填寫電子信箱")
        typeAndConfirm("amy@example")
        assertNotNull("a bad e-mail is refused with the hint", Screens.waitFor { frames(); Screens.withText("請輸入正確的電子郵件格式") })
        typeAndConfirm("amy@example.com")
        assertNotNull("the e-mail is saved and shown", Screens.waitFor { frames(); Screens.withText("電子信箱：amy@example.com") })

        tap("性別：未設定")
        tap("女")
        assertNotNull("the chosen gender is saved and shown in words", Screens.waitFor { frames(); Screens.withText("性別：女") })
        tap("性別：女")
        tap("男")
        assertNotNull("a changed gender is shown in words", Screens.waitFor { frames(); Screens.withText("性別：男") })

        // 重新寄送驗證信 tells that the mail is sent; a second 同步載具信箱 within 5 minutes tells the lock's minutes.
        tap("電子信箱：amy@example.com")
        tap("重新寄送驗證信")
        assertNotNull("the sent mail is told", Screens.waitFor { frames(); Screens.withText("驗證信已寄出，請至電子信箱收信") })
        tap("電子信箱：amy@example.com")
        tap("同步載具信箱")
        val failed = Screens.waitFor { frames(); Screens.withText("同步載具信箱失敗，請稍後再試") } as android.widget.TextView?
        assertNotNull("the failed sync is told (no carrier)", failed)
        // as the app's other pages tell a failure: in its warning (yellow) toast, whose words are white
        assertEquals("in the warning toast", android.graphics.Color.WHITE, failed!!.currentTextColor)
        tap("電子信箱：amy@example.com")
        tap("同步載具信箱")
        // (the view model rounds the time left up: 5 within the first minute)
        assertNotNull("the lock's minutes are told", Screens.waitFor { frames(); Screens.containing("分鐘後再試")?.takeIf { (it as android.widget.TextView).text.matches(Regex("同步太頻繁，請於 5 分鐘後再試")) } })
    }

    /** A member whose carrier another member has bound since (seed "i73g") is told so by 同步載具信箱. */
    @Test
    fun syncOfACarrierBoundToAnotherMemberIsRefused() {
        openProfile("0912007371")
        tap("電子信箱：i7371@example.com")
        tap("同步載具信箱")
        val refused = Screens.waitFor { frames(); Screens.withText("此手機條碼已被其他帳號綁定") } as android.widget.TextView?
        assertNotNull("the carrier bound to another member is told", refused)
        assertEquals("in the warning toast", android.graphics.Color.WHITE, refused!!.currentTextColor)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
