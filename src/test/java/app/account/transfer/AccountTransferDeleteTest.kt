package app.account.transfer

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.AuthenticationActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.LottieAppIntroActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.EditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Account transfer (AnyActivity 55) moves the member to a new number, which then signs in to the same
 * account; account deletion (62) removes it, and the number then signs up as a new member (the friend who invited
 * both sees the new one by its own name) and logs in the carrier the deleted account applied for. Each ends
 * in AccountProgressDialog, whose close restarts the app at sign-in (transfer) or the intro (deletion).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTransferDeleteTest {
    @Test
    fun transferMovesTheMemberAndDeletionRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        val id = Member.signIn("0912000070", "QM000001") // a friend of the seed member, whose invite code it signs up with
        val transfer = open(55)
        assertEquals("0912000070", Screens.waitFor { transfer.findViewById<TextView>(R.id.phone_num_text).text.toString().ifEmpty { null } })
        transfer.findViewById<TextView>(R.id.new_phone_number_text).text = "0912000071"
        transfer.findViewById<TextView>(R.id.button_ok).performClick()
        assertEquals(AuthenticationActivity::class.java.name, closeDone(transfer, "帳號轉移已完成"))
        Member.signIn("0912000001") // the seed member names the friend's sub-monster (its list, then its page)
        val list = open(32)
        Screens.tap(Screens.waitFor { frames(); Screens.withText("子怪獸 071") })
        Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(list).nextStartedActivity }).setup().get()
            .also { Screens.waitFor(3_000) { frames(); null } }.findViewById<View>(R.id.text_magnet_name).performClick()
        Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.input_nickname) } }!!
            .apply { setText("小幫手") }.rootView.findViewById<View>(R.id.button_confirm).performClick()
        Screens.waitFor { Backend.log.lastOrNull { it.startsWith("POST /v2/member/updateMonsterSlaveName -> 2000") } }
        assertEquals("the new number signs in to the same account", id, Member.signIn("0912000071"))
        val apply = carrierForm() // the member applies for a phone barcode with the code the stand-in texts
        Screens.waitFor { apply.findViewById<EditText?>(R.id.carrier_apply_send_code_code_input) }!!
            .setText(Screens.waitFor { Backend.log.lastOrNull { it.startsWith("CARRIER_OTP 0912000071 ") }?.substringAfterLast(' ') })
        val sent = Backend.log.size
        Screens.withText("送出")!!.performClick()
        Screens.waitFor { Backend.log.drop(sent).lastOrNull { it.startsWith("POST /v2/member/registerCarrierWithOTP -> 2000") } }!!

        val delete = open(62)
        Screens.waitFor { delete.findViewById<TextView>(R.id.phone_num_text).text.toString().takeIf { it == "0912000071" } }
        delete.findViewById<TextView>(R.id.button_ok).performClick()
        assertEquals(LottieAppIntroActivity::class.java.name, closeDone(delete, "帳號刪除已完成"))
        Member.signIn("0912000071", "QM000001")
        assertFalse("the account is gone: the number signs up anew", app.getSharedPreferences(app.packageName, 0).getBoolean("isRegister", true))
        val login = carrierForm() // the form says the phone has a carrier: OK, and it logs in with its verify code
        Screens.waitFor { Screens.withText("(4012)此手機號碼已申請過手機條碼，請直接登入") }!!.rootView
            .let { Screens.find(it) { v -> v is TextView && v.text.toString() == app.getString(android.R.string.ok) } }!!.performClick()
        Screens.waitFor { login.findViewById<EditTextView?>(R.id.verifyCodeInput) }!!.setContent("Keep7903")
        val tried = Backend.log.size
        login.findViewById<View>(R.id.page_item_button).performClick()
        assertEquals("the deleted account's carrier is free again", "POST /v2/member/carrierLoginByCell -> 2000",
            Screens.waitFor { Backend.log.drop(tried).lastOrNull { it.startsWith("POST /v2/member/carrierLoginByCell") } })
        Member.signIn("0912000001")
        val again = open(32)
        assertNotNull("the new friend's sub-monster has its own name, not the deleted account's", Screens.waitFor { frames();
            Screens.find(again.window.decorView) { it is TextView && it.text.toString() == "子怪獸 071" } })
    }

    /** The carrier page: 立即綁定, 下一步, and the register form sent for 0912000071. */
    private fun carrierForm(): CarrierApplyActivity {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(CarrierApplyActivity::class.java, Intent(app, CarrierApplyActivity::class.java)).setup().get()
        Screens.withText("立即綁定")!!.performClick()
        Screens.waitFor { Screens.withText(app.getString(R.string.carrier_apply_step_next)) }!!.performClick()
        Screens.waitFor { page.findViewById<EditTextView?>(R.id.et_phone_number)?.takeIf { it.isShown } }!!.setContent("0912000071")
        page.findViewById<EditTextView>(R.id.et_email).setContent("c79@example.com")
        listOf(R.id.et_verify_code, R.id.et_verify_code_again).forEach { page.findViewById<EditTextView>(it).setContent("Keep7903") }
        page.findViewById<View>(R.id.btn_submit).performClick()
        return page
    }

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun open(type: Int) = Robolectric.buildActivity(AnyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", type)).setup().get()

    /** Waits for the done dialog's title, taps its close and gives the activity the app restarts at. */
    private fun closeDone(page: AnyActivity, title: String): String? {
        val done = Screens.waitFor { Screens.withText(title) } ?: error("no \"$title\": " + Screens.roots().map { Screens.texts(it) })
        Screens.find(done.rootView) { it.id == R.id.tv_ok }!!.performClick()
        return Screens.waitFor { shadowOf(page).nextStartedActivity }?.component?.className
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
