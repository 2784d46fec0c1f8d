/*
 * Drives CarrierApplyActivity under Robolectric on a 411x891 dp screen and checks it against the
 * Backend's replies. Each test signs a member in with Member.signIn, builds the activity directly
 * with setup(), and works its pages through Screens: it finds controls by their words, retries
 * with waitFor, and taps with touch. It checks destinations on the carrier_apply_nav_container
 * NavController and reads texted codes from Backend.log. submitRegisterForm fills and submits the
 * register form; reopenAfterRegisterForm builds on it by destroying that activity on the send-code
 * page and opening a fresh one. Outcomes are read from AppPrefs and from
 * shadowOf(apply).nextStartedActivity, and the companion must start Backend before any test runs.
 */
package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.Navigation
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.EditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A member without a carrier, handed by Splash to the carrier journey, applies for a phone barcode: the
 * stand-in texts a sign-up code (a wrong one is refused), issues the barcode, and the app keeps it with the verify
 * code; the next start goes to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CarrierApplyActivityTest {

    /**
     * Follows one member through the whole phone-barcode application: introduction, register form,
     * a back-and-confirm detour, a wrong then a right SMS code, and a second start.
     */
    @Test
    fun memberAppliesForPhoneBarcodeAndNextStartGoesToMain() {
        val app = RuntimeEnvironment.getApplication()
        // The same number is typed as the barcode phone below, so the texted-code log lines are
        // looked up by it.
        Member.signIn("0955666777")
        // what Splash hands a member without a carrier (SplashActivityTest follows that hand-off)
        val apply = Robolectric.buildActivity(CarrierApplyActivity::class.java, Intent(app, CarrierApplyActivity::class.java)).setup().get()

        // withText can return null for a missing word, so the next assertion checks for null
        // before checking that each control is on screen.
        val first = listOf("立即綁定", "了解好處並註冊", "略過載具設定").map { Screens.withText(it) }
        assertTrue("the first page's controls show their words on the screen", first.all { it != null && Screens.onScreen(it) })
        first[0]!!.performClick()
        // The introduction over the page has its way back (its toolbar's arrow): a finger on it closes it, back on the first page.
        val intro = Screens.waitFor { Screens.roots().firstOrNull { it.findViewById<View?>(R.id.dialog_description_toolbar) != null } }!!
        // Touches the toolbar's navigation control, found by the toolbar id and its back drawable,
        // rather than calling performClick.
        Screens.touchNavigation(intro, R.id.dialog_description_toolbar, R.drawable.back_bar_btn_icon)
        val nav = Navigation.findNavController(apply, R.id.carrier_apply_nav_container)
        // waitFor keeps trying while the lambda gives null, so takeIf turns false into null; after
        // 3000 ms without success the result is null, which is not true, and the assertion fails.
        assertTrue("its way back closes the introduction, back on the first page", Screens.waitFor(3_000) { (!intro.isAttachedToWindow && nav.currentDestination?.id == R.id.carrierApplyMainFragment).takeIf { it } } == true)
        Screens.withText("立即綁定")!!.performClick()
        Screens.waitFor { Screens.withText(app.getString(R.string.carrier_apply_step_next)) }!!.performClick()
        val phone = Screens.waitFor { apply.findViewById<EditTextView?>(R.id.et_phone_number)?.takeIf { it.isShown } }!!
        // Collects the fields whose hint is null or empty, so a failure lists exactly those ids
        // instead of a bare false.
        assertEquals("each field typed into says what goes in it", emptyList<Int>(), listOf(R.id.et_phone_number, R.id.et_email, R.id.et_verify_code, R.id.et_verify_code_again).filter { apply.findViewById<EditTextView>(it).getEditText().hint.isNullOrEmpty() })
        phone.setContent("0955666777")
        apply.findViewById<EditTextView>(R.id.et_email).setContent("chen@example.com")
        apply.findViewById<EditTextView>(R.id.et_verify_code).setContent("Monster2024")
        apply.findViewById<EditTextView>(R.id.et_verify_code_again).setContent("Monster2024")
        val repeated = apply.findViewById<EditTextView>(R.id.et_verify_code_again).getEditText()
        // The repeated code is typed before the box is ticked, so the check shows that typing
        // alone does not unmask it.
        assertTrue("the repeated code starts masked", repeated.transformationMethod is PasswordTransformationMethod)
        apply.findViewById<CheckBox>(R.id.cb_show_verify_code_again).performClick()
        // Only the box tied to the repeated field is ticked, so its transformation must drop to
        // null while the first field's stays a PasswordTransformationMethod.
        assertEquals("ticking the repeat box unmasks the repeated code", null, repeated.transformationMethod)
        assertTrue("the first code stays masked", apply.findViewById<EditTextView>(R.id.et_verify_code).getEditText().transformationMethod is PasswordTransformationMethod)
        // Lists a view and all its descendants depth-first, the view itself before its children; a
        // plain View contributes only itself.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Views without an id are named by class, since getResourceEntryName cannot resolve
        // View.NO_ID.
        assertEquals("no blank input line, button or check box shows on the form", emptyList<String>(), all(phone.parent as View)
            .filter { it.isShown && (it is EditTextView && it.getEditText().hint.isNullOrEmpty() || it is Button && it.text.isBlank()) }.map { if (it.id == View.NO_ID) it.javaClass.simpleName else app.resources.getResourceEntryName(it.id) })
        assertEquals("each check box says what it does", listOf("顯示驗證碼", "顯示再次輸入的驗證碼"), listOf(R.id.cb_show_verify_code, R.id.cb_show_verify_code_again).map { apply.findViewById<CheckBox>(it).text.toString() })
        val submit = Screens.withText(app.getString(R.string.all_confirm))
        assertEquals("the form's submit button says 確認", R.id.btn_submit, submit?.id)
        // Walks up from the submit button's parent to the nearest NestedScrollView; first throws
        // if no ancestor is one.
        val form = generateSequence(submit!!.parent as View) { it.parent as? View }.first { it is NestedScrollView }
        // Each try that finds the button off screen scrolls the form 100 px and returns null, so
        // waitFor tries again until the button shows or 5000 ms pass.
        assertNotNull("the form scrolls down to its submit button", Screens.waitFor(5_000) { submit.takeIf(Screens::onScreen) ?: null.also { form.scrollBy(0, 100) } })
        submit.performClick()
        val back = apply.findViewById<View>(R.id.toolbar_navigation_icon)
        // Waiting for the code input ensures the first submit reached the send-code page before
        // back is touched.
        Screens.waitFor { apply.findViewById<View?>(R.id.carrier_apply_send_code_code_input) }
        Screens.touch(back)
        // system_ok confirms leaving the send-code page on the warning.
        Screens.waitFor { Screens.withText(app.getString(R.string.system_ok)) }!!.performClick()
        assertNotNull("確定 on the warning goes back to the register page", Screens.waitFor { apply.findViewById<View?>(R.id.et_verify_code_again)?.takeIf { it.isShown } })
        assertEquals("the toolbar reads the page's title, not the app's name", null, Screens.withText(app.getString(R.string.app_name)))
        // All four fields are filled again, so the second submit does not depend on the form
        // keeping its earlier input.
        mapOf(R.id.et_phone_number to "0955666777", R.id.et_email to "chen@example.com", R.id.et_verify_code to "Monster2024", R.id.et_verify_code_again to "Monster2024").forEach { (id, v) -> apply.findViewById<EditTextView>(id).setContent(v) }
        apply.findViewById<View>(R.id.btn_submit).performClick()

        // The form was submitted twice above; index 1 takes the second CARRIER_OTP line for this
        // phone, the code from the later submit, and keeps the word after the last space.
        val code = Screens.waitFor { Backend.log.filter { it.startsWith("CARRIER_OTP 0955666777 ") }.getOrNull(1)?.substringAfterLast(' ') }!!
        val input = Screens.waitFor { apply.findViewById<EditText?>(R.id.carrier_apply_send_code_code_input) }!!
        assertEquals("0955666777", (apply.findViewById<View>(R.id.tv_user_phone_num) as android.widget.TextView).text.toString())
        assertTrue("the code field says what goes in it", !input.hint.isNullOrEmpty())
        assertTrue("the back picture shows where a finger reaches it", Screens.find(back) { it is ImageView && it.drawable != null }?.let(Screens::onScreen) == true && Math.round(back.height / app.resources.displayMetrics.density) >= 48)
        Screens.touch(back)
        // Leaving the send-code page must raise the cancel warning first; system_cancel on it
        // keeps the user on the page.
        assertNotNull("back on the send-code page asks before leaving", Screens.waitFor { Screens.withText(app.getString(R.string.carrier_apply_cancel_warn_title)) })
        Screens.withText(app.getString(R.string.system_cancel))!!.performClick()
        // Types whichever of two six-digit values differs from the texted code, so this attempt is
        // wrong every time.
        input.setText(if (code == "123456") "654321" else "123456")
        Screens.withText("送出")!!.performClick()
        val refusal = Screens.waitFor { Screens.withText("(4016)簡訊驗證碼錯誤，請重新輸入") }
        assertNotNull("a wrong code is refused", refusal)
        // Looks for a shown TextView with a background but no text, i.e. an empty button on the
        // refusal dialog.
        assertEquals("the refusal shows no blank button", null, Screens.find(refusal!!.rootView) { it is android.widget.TextView && it.isShown && it.text.isEmpty() && it.background != null })
        Screens.withText(app.getString(R.string.carrier_apply_confirm_dialog_negative_text))!!.performClick()
        // A refused code must leave the stored phone barcode empty.
        assertEquals("", AppPrefs.getPhoneBarcode(app))

        input.setText(code)
        Screens.withText("送出")!!.performClick()
        val next = Screens.waitFor { shadowOf(apply).nextStartedActivity }!!
        val barcode = AppPrefs.getPhoneBarcode(app)
        println("BARCODE: $barcode -> " + next.component?.className + " type " + next.getIntExtra("type", 0))
        // The barcode must be "/" followed by exactly seven characters from digits, capital
        // letters, "+", "." and "-".
        assertTrue(barcode, barcode.matches(Regex("/[0-9A-Z+.-]{7}")))
        // The verify code typed on the register form is what the app keeps as the card's encrypt
        // value.
        assertEquals("Monster2024", AppPrefs.getCardEncrypt(app))
        assertEquals(AnyActivity::class.java.name, next.component?.className)
        // getIntExtra defaults to 0, so a missing type extra fails this check rather than passing
        // by chance.
        assertEquals(52, next.getIntExtra("type", 0))

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val again = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // With the barcode now stored, a fresh SplashActivity built from the launcher intent must
        // hand over to MainActivity.
        assertEquals(MainActivity::class.java.name, Screens.runUntilNextScreen(again, app.getString(R.string.all_confirm))?.component?.className)
    }

    /** 忘記驗證碼？ on the send-code page, reached as a member applies, opens 忘記驗證碼: on that route it shows no 進入首頁 (unwired there). */
    @Test
    fun lostVerifyCodeFromTheSendCodePageShowsNoDeadOpenMain() {
        val app = RuntimeEnvironment.getApplication()
        val apply = submitRegisterForm("0955666794").get()
        // Waits until the link is actually on screen, not merely present, before touching it.
        Screens.touch(Screens.waitFor { apply.findViewById<View?>(R.id.tv_lost_verify_code)?.takeIf(Screens::onScreen) }!!)
        val nav = Navigation.findNavController(apply, R.id.carrier_apply_nav_container)
        assertNotNull("忘記驗證碼？ opens 忘記驗證碼", Screens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.carrierApplyLostVerifyCodeFragment } })
        // open_main's words must not be shown anywhere on this route.
        assertEquals("no 進入首頁 shows where it isn't wired", null, Screens.withText(app.getString(R.string.open_main)))
    }

    /** A direct login set on the first page (as CarrierStatusObserver sets it on an occupied notice): 了解好處並註冊 reaches the MOF page, and back there returns to the first page. */
    @Test
    fun backFromTheMofPageReturnsToTheFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0955666778")
        val apply = Robolectric.buildActivity(CarrierApplyActivity::class.java, Intent(app, CarrierApplyActivity::class.java)).setup().get()
        // The flag is set after setup and before the tap, so the first page reads it when 了解好處並註冊
        // is pressed.
        apply.directToCarrierLogin = true
        val nav = Navigation.findNavController(apply, R.id.carrier_apply_nav_container)
        Screens.withText("了解好處並註冊")!!.performClick()
        assertNotNull(Screens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.carrierApplyMofFragment } })
        Screens.touch(apply.findViewById(R.id.toolbar_navigation_icon))
        // Waits until the destination leaves the MOF page, then requires it to be the first page
        // rather than some other one.
        assertEquals(R.id.carrierApplyMainFragment, Screens.waitFor { nav.currentDestination?.id?.takeIf { it != R.id.carrierApplyMofFragment } })
        // Back must pop within the nav graph, not finish the activity.
        assertTrue("the journey stays open", !apply.isFinishing)
    }

    /** 以驗證碼登入, reached when the register form finds the phone has a barcode: a finger on its picture opens the barcode help, whose 確定 closes it. */
    @Test
    fun theLoginPagePictureOpensTheBarcodeHelp() {
        val app = RuntimeEnvironment.getApplication()
        // The member and the typed phone differ here: the typed phone is the one expected to hold
        // a barcode already, which leads to the 4012 reply.
        val apply = submitRegisterForm("0955666779", phone = "0912000001").get()
        // Clicks the dialog's OK, found by the platform's android.R.string.ok text among the 4012
        // dialog's views.
        Screens.waitFor { Screens.withText("(4012)此手機號碼已申請過手機條碼，請直接登入") }!!.rootView
            .let { Screens.find(it) { v -> v is TextView && v.text.toString() == app.getString(android.R.string.ok) } }!!.performClick()
        Screens.touch(Screens.waitFor { apply.findViewById<ImageView?>(R.id.imageView)?.takeIf { it.isShown } }!!)
        assertEquals("the login page's box reads 顯示驗證碼", "顯示驗證碼", apply.findViewById<TextView>(R.id.checkBox).text.toString())
        // Looks across all window roots, since the help is a dialog outside the activity's own
        // view tree, and counts only a shown confirm button.
        fun help() = Screens.roots().firstNotNullOfOrNull { it.findViewById<View?>(R.id.plain_dialog_confirm)?.takeIf(View::isShown) }
        val confirm = Screens.waitFor(3_000) { help() }
        assertNotNull("a finger on the login page's picture opens the barcode help", confirm)
        Screens.touch(confirm!!)
        // Closing passes once help() finds no shown confirm button within 3000 ms.
        assertTrue("the help's 確定 closes it", Screens.waitFor(3_000) { (help() == null).takeIf { it } } == true)
    }

    /** Sign-up inputs left on the register form: a later 了解好處並註冊 leads to 申請進度, whose 顯示驗證碼 box unmasks the code and whose next button reads 下一步 and goes to Main. */
    @Test
    fun lastStepsNextButtonReadsItsWord() {
        val app = RuntimeEnvironment.getApplication()
        val apply = reopenAfterRegisterForm("0955666779")
        // The next button showing proves the saved register inputs routed straight to the last
        // step.
        assertNotNull("saved inputs lead to the last step", Screens.waitFor { apply.findViewById<View?>(R.id.next_button)?.takeIf { it.isShown } })
        val code = apply.findViewById<EditText>(R.id.verify_code_input)
        val box = apply.findViewById<CheckBox>(R.id.check_box)
        assertEquals("the last step's box reads 顯示驗證碼", "顯示驗證碼", box.text.toString())
        assertTrue("the typed verify code starts masked", code.transformationMethod is PasswordTransformationMethod)
        Screens.touch(box)
        // Unmasking is awaited rather than checked at once after the touch.
        assertTrue("ticking 顯示驗證碼 unmasks it", Screens.waitFor(3_000) { (code.transformationMethod == null).takeIf { it } } == true)
        assertEquals("the carrier code field says what goes in it", app.getString(R.string.hint_carrier_code), apply.findViewById<EditText>(R.id.carrier_code_input).hint?.toString())
        // Searches by the button's words rather than its id, then checks that the id matches, so a
        // wrong label fails even when the id exists.
        val next = Screens.find(apply.window.decorView) { it is Button && it.text.toString() == app.getString(R.string.carrier_apply_step_next) }
        assertEquals("the last step's button reads 下一步", R.id.next_button, next?.id)
        Screens.touch(next!!)
        assertEquals(MainActivity::class.java.name, Screens.waitFor { shadowOf(apply).nextStartedActivity }?.component?.className)
    }

    /** 申請進度 while the sent code's countdown runs: 輸入驗證碼 opens the send-code page with the stored phone, where the texted code issues the barcode. */
    @Test
    fun lastStepsVerifyCodeLinkOpensTheSendCodePage() {
        val app = RuntimeEnvironment.getApplication()
        val apply = reopenAfterRegisterForm("0955666971")
        // Waits for the enter_verify_code words to be on screen before touching them.
        Screens.touch(Screens.waitFor { Screens.withText(app.getString(R.string.enter_verify_code))?.takeIf(Screens::onScreen) }!!)
        val input = Screens.waitFor { apply.findViewById<EditText?>(R.id.carrier_apply_send_code_code_input)?.takeIf { it.isShown } }
        assertNotNull("輸入驗證碼 opens the send-code page", input)
        // The send-code page must show the phone typed on the earlier register form, not one
        // entered again.
        assertEquals("0955666971", apply.findViewById<TextView>(R.id.tv_user_phone_num).text.toString())
        // last picks the newest CARRIER_OTP line for this phone, the code from the register-form
        // submit.
        input!!.setText(Backend.log.last { it.startsWith("CARRIER_OTP 0955666971 ") }.substringAfterLast(' '))
        Screens.withText("送出")!!.performClick()
        assertEquals(AnyActivity::class.java.name, Screens.waitFor { shadowOf(apply).nextStartedActivity }?.component?.className)
        // Only the leading "/" of the issued barcode is checked here.
        assertTrue(AppPrefs.getPhoneBarcode(app).startsWith("/"))
    }

    /** Leaves the journey on the send-code page after the register form, then opens it again and takes 了解好處並註冊 with the saved inputs. */
    private fun reopenAfterRegisterForm(member: String): CarrierApplyActivity {
        val app = RuntimeEnvironment.getApplication()
        val left = submitRegisterForm(member)
        // Waits for the send-code page so the register form has been submitted before the activity
        // goes away.
        Screens.waitFor { left.get().findViewById<View?>(R.id.carrier_apply_send_code_code_input) }
        // Runs the remaining lifecycle down to destroy, as when the user leaves the journey,
        // before a new instance is built.
        left.pause().stop().destroy()
        val apply = Robolectric.buildActivity(CarrierApplyActivity::class.java, Intent(app, CarrierApplyActivity::class.java)).setup().get()
        // Found by its words in the fresh activity's decor view, since the first page's controls
        // carry these words.
        Screens.find(apply.window.decorView) { it is TextView && it.text.toString() == "了解好處並註冊" }!!.performClick()
        return apply
    }

    /** Signs [member] in, opens the journey as Splash hands it over, and submits the register form with [phone]. */
    private fun submitRegisterForm(member: String, phone: String = member): ActivityController<CarrierApplyActivity> {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn(member)
        // setup runs create, start and resume, so the first page is shown before the taps.
        val controller = Robolectric.buildActivity(CarrierApplyActivity::class.java, Intent(app, CarrierApplyActivity::class.java)).setup()
        Screens.touch(Screens.withText("立即綁定")!!)
        Screens.touch(Screens.waitFor { Screens.withText(app.getString(R.string.carrier_apply_step_next)) }!!)
        val apply = controller.get()
        mapOf(R.id.et_phone_number to phone, R.id.et_email to "lin@example.com", R.id.et_verify_code to "Monster2024", R.id.et_verify_code_again to "Monster2024")
            .forEach { (id, v) -> Screens.waitFor { apply.findViewById<EditTextView?>(id)?.takeIf { it.isShown } }!!.setContent(v) }
        apply.findViewById<View>(R.id.btn_submit).performClick()
        // The controller is returned rather than the activity, so a caller can also drive its
        // lifecycle, as reopenAfterRegisterForm does.
        return controller
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
