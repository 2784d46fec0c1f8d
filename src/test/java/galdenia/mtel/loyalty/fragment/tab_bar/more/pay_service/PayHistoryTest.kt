/*
 * Pays a credit-card bill with BillPaymentPayTest's helpers and shared values, then opens the
 * history (65) from the same hub activity. The newest "信用卡費" row must show the kind and an amount.
 * Tapping the row must open type 71, which shows the card number that was paid.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import android.content.Intent
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment history (65, from the hub) lists the payment just made; tapping it opens its kind's page (71) with the payment. */
@RunWith(RobolectricTestRunner::class)
class PayHistoryTest {
    @Test
    fun paymentHistoryListsThePaymentJustMade() {
        val app = RuntimeEnvironment.getApplication()
        // A separate member signs in, so its history starts from the backend's data for that phone
        // number.
        Member.signIn("0912000057")
        val hub = open(Intent(app, AnyActivity::class.java).putExtra("type", 64).putExtra("title", "生活繳費"))
        val card = next(hub, R.id.more_fun_service_credit_card_fee).withBank(R.id.button_bank_select, "國泰世華銀行")
        card.type(R.id.et_notice_no to "4222222222222222", R.id.et_amount to "100")
        val cardBank = next(card, R.id.button_pay)
        cardBank.type(R.id.et_idn_ban to id, R.id.et_account to account)
        pay(next(cardBank.withBank(R.id.button_bank_select), R.id.button_pay), R.id.btn_pay)

        // The hub from above is reused; its next started intent is the history page.
        val history = next(hub, R.id.more_fun_service_history)
        val row = Screens.waitFor { Screens.find(history.window.decorView) { it is TextView && it.text.toString() == "信用卡費" } }
        // The row's parent's texts are cut down to the kind name and anything starting with "$".
        // The amount is asserted as "$110", although 100 was typed.
        assertEquals(listOf("信用卡費", "\$110"), Screens.texts(row!!.parent as View).filter { it == "信用卡費" || it.startsWith("$") })
        // The block clicks the row's first clickable ancestor on every poll, until the history has
        // started an activity.
        val detail = open(Screens.waitFor { generateSequence(row) { it.parent as? View }.first(View::hasOnClickListeners).performClick(); shadowOf(history).nextStartedActivity }!!)
        assertEquals(71, detail.intent.getIntExtra("type", 0))
        // ifEmpty turns an empty text into null, so polling goes on until the detail page has
        // loaded its notice number.
        assertEquals("4222222222222222", Screens.waitFor { detail.findViewById<TextView>(R.id.tv_notice_no).text.toString().ifEmpty { null } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Backend.start runs once per class, before its tests.
            Backend.start()
        }
    }
}
