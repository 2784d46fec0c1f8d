package galdenia.mtel.loyalty.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.ApiErrorDialogCallback
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher a new user types a phone number (the screen refuses a wrong one), the
 * code sent by SMS, the profile, allows notifications, taps 立即綁定 on the carrier page (the guide opens), skips
 * the carrier for now and lands on the main screen; opening the app again goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    private fun view(id: Int): View = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id) } }
        ?: throw AssertionError("the screen shows view " + RuntimeEnvironment.getApplication().resources.getResourceName(id))

    private fun type(id: Int, text: String) = (view(id) as TextView).setText(text)

    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Opens the activity that intent names, as the system does: once it is up, those that finished are destroyed. */
    private fun open(intent: Intent?): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        val up = Robolectric.buildActivity(type, intent).setup()
        opened.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.destroy() }
        return up.also { opened.add(it) }.get()
    }

    private fun next(activity: Activity): Intent? = Screens.waitFor { shadowOf(activity).nextStartedActivity }

    /** Prints what the user sees now (the README's start shows it). */
    private fun show(step: String) = println("screen ($step): " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })

    private fun agreements() = Backend.log.count { it.startsWith("POST /v2/terms/agree -> 2000") }

    /** Types the SMS code into its six boxes and goes on. */
    private fun enterCode(code: String) {
        listOf(R.id.edtSendOtp1, R.id.edtSendOtp2, R.id.edtSendOtp3, R.id.edtSendOtp4, R.id.edtSendOtp5, R.id.edtSendOtp6)
            .forEachIndexed { i, id -> type(id, code.substring(i, i + 1)) }
        view(R.id.cl_nextextendedfab).performClick()
    }

    /** Taps 立即綁定 and gives the stand-in's log line after it that starts with [prefix]. */
    private fun bindNow(prefix: String): String? {
        val looked = Backend.log.size
        Screens.withText("立即綁定")!!.performClick()
        return Screens.waitFor { Backend.log.drop(looked).lastOrNull { it.startsWith(prefix) } }
    }

    @Test
    fun newUserSignsUpAndReachesTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val phone = "0922333444"
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        val intro = Screens.startScreens(splash, app.getString(R.string.all_confirm)).single()
        assertEquals(LottieAppIntroActivity::class.java.name, intro.component?.className)
        val agreed = agreements()
        val slides = open(intro)
        (Screens.find(slides.window.decorView) { it is ViewPager2 } as ViewPager2).apply { currentItem = adapter!!.itemCount - 1 }
        val auth = open(next(slides))
        show("sign-in")
        assertEquals("the terms box says what ticking it does", app.getString(R.string.pay_terms_agree_check),
            (view(R.id.cbSpecification) as TextView).text.toString())

        assertFalse("an empty number can't be sent", view(R.id.btn_register).isEnabled)
        type(R.id.et_phone_number, "0812345678")
        assertTrue("a wrong number is refused", view(R.id.tv_register_error).isShown && !view(R.id.btn_register).isEnabled)
        type(R.id.et_phone_number, phone)
        view(R.id.btn_register).performClick()
        val code = Backend.otpFor(phone)
        enterCode(code)
        view(R.id.btn_confirm)
        show("profile")
        view(R.id.btn_female).performClick()
        type(R.id.edt_select_year, "1995")
        type(R.id.edt_select_month, "2")
        type(R.id.edt_select_day, "28")
        type(R.id.edt_email, "new.user@example.com")
        assertTrue("a full profile can be sent", view(R.id.btn_confirm).isEnabled)
        view(R.id.btn_confirm).performClick()
        val allow = view(R.id.btn_enable_and_get)
        show("notifications")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allows in the system's dialog
        allow.performClick()
        val carrier = next(auth)
        assertEquals("a new user has no carrier yet", CarrierApplyActivity::class.java.name, carrier?.component?.className)
        assertTrue(Backend.log.any { it.startsWith("POST /v2/member/savePersonalData -> 2000") })
        assertEquals("the terms the start loaded are agreed on sign-in", agreed + 1, agreements())

        val carrierApply = open(carrier)
        show("carrier")
        assertEquals("立即綁定 looks up the new member's carrier", "POST /v2/member/getMemberCarrierCardNo -> 2000",
            bindNow("POST /v2/member/getMemberCarrierCardNo"))
        assertNotNull("立即綁定 opens the guide", Screens.waitFor { Screens.withText(app.getString(R.string.carrier_apply_step_next)) })
        show("guide")
        Screens.withText(app.getString(R.string.action_upgrade_skip))!!.performClick()
        val main = next(carrierApply)
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        open(main)
        show("main")

        while (shadowOf(app).nextStartedActivity != null) Unit // screens started before are left behind
        val again = Screens.startScreens(open(launch), app.getString(R.string.all_confirm))
        assertEquals("opening the app again goes to the main screen", listOf(MainActivity::class.java.name), again.map { it.component?.className })
    }

    /**
     * A member signed in at start uses the carrier page and is signed out as the app
     * does on a refused key (ApiErrorDialogCallback: member id cleared, every page finished, the sign-in screen
     * opened); a new user then signs up there while the app keeps running, and 立即綁定 carries the new member's id.
     * Signed out too and signing in again with the same phone, they find the birthday they gave filled in and 確認 on.
     */
    @Test
    fun newUserAfterASignedOutMemberBindsWithTheirOwnId() {
        val app = RuntimeEnvironment.getApplication()
        val earlier = Member.signIn("0978076101")
        val used = open(Screens.startScreens(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!), app.getString(R.string.all_confirm)).single())
        assertEquals("Splash hands a member without a carrier to the carrier page", CarrierApplyActivity::class.java.name, used.javaClass.name)
        ApiErrorDialogCallback(used, 1).invoke(null)
        val auth = open(next(used))
        assertEquals("", AppPrefs.getMemberId(app))
        type(R.id.et_phone_number, "0978076102")
        view(R.id.btn_register).performClick()
        val code = Backend.otpFor("0978076102")
        enterCode(code)
        view(R.id.btn_confirm)
        view(R.id.btn_male).performClick()
        type(R.id.edt_select_year, "1990")
        type(R.id.edt_select_month, "7")
        type(R.id.edt_select_day, "15")
        type(R.id.edt_email, "second.user@example.com")
        view(R.id.btn_confirm).performClick()
        val allow = view(R.id.btn_enable_and_get)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        allow.performClick()
        val carrier = next(auth)
        val newcomer = AppPrefs.getMemberId(app)
        assertTrue("the new user is another member ($earlier, $newcomer)", newcomer.isNotEmpty() && newcomer != earlier)
        val carrierPage = open(carrier)
        show("carrier after another member")
        assertEquals("立即綁定 looks up the new member's carrier", "CARRIER_CARD_NO $newcomer", bindNow("CARRIER_CARD_NO "))

        ApiErrorDialogCallback(carrierPage, 1).invoke(null)
        open(next(carrierPage))
        type(R.id.et_phone_number, "0978076102")
        val sent = Backend.log.size
        view(R.id.btn_register).performClick()
        val again = Screens.waitFor { Backend.log.drop(sent).lastOrNull { it.startsWith("OTP 0978076102 ") } }!!.substringAfterLast(' ')
        enterCode(again)
        Screens.waitFor { (view(R.id.edt_email) as TextView).text.takeIf { it.isNotEmpty() } } // their profile is loaded
        show("profile on signing in again")
        assertEquals("the birthday given at sign-up is filled in", listOf("1990", "7", "15"),
            listOf(R.id.edt_select_year, R.id.edt_select_month, R.id.edt_select_day).map { (view(it) as TextView).text.toString() })
        assertTrue("確認 can be tapped", view(R.id.btn_confirm).isEnabled)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
