package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.Intent
import android.view.View
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The prize-money bank account (page 23): the bank is picked from the stand-in's list, a missing card number
 * is asked for, and the bound account is kept by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BankCardBindTest {

    @Test
    fun memberPicksBankAndBindsAccount() {
        val app = RuntimeEnvironment.getApplication()
        val memberId = Member.signIn("0912000001")
        val page = openPage()
        // A finger on the field that names the bank (請選擇銀行) opens the bank list.
        val field = Screens.waitFor { page.findViewById<View?>(R.id.editTextBankName)?.takeIf { it.height > 0 } }!!
        Screens.touch(field)
        val bank = Screens.waitFor { Screens.withText("中國信託") }
        assertNotNull("請選擇銀行 opens the bank list", bank)
        (bank!!.parent as View).performClick()
        assertEquals("中國信託", page.findViewById<EditText>(R.id.editTextBankName).text.toString())

        page.findViewById<View>(R.id.btnSubmit).performClick()
        assertNotNull("a missing card number is asked for", Screens.waitFor { Screens.withText(app.getString(R.string.bank_card_no_empty)) })
        ShadowDialog.getLatestDialog()?.dismiss()

        fill(page, "012345678901", "0912000001")
        page.findViewById<View>(R.id.btnSubmit).performClick()
        assertNotNull(Screens.waitFor { Screens.withText(app.getString(R.string.carrier_bind_html_message)) })
        assertNotNull(Backend.log.lastOrNull { it == "BANK $memberId 822 012345678901" })
    }

    /** With every field filled but no bank picked, 確認 asks for the bank and sends nothing. */
    @Test
    fun submitWithoutABankAsksForTheBank() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912011539")
        val page = openPage()
        Screens.waitFor { page.findViewById<View?>(R.id.editTextBankName)?.takeIf { it.height > 0 } }!!
        fill(page, "012345678901", "0912011539")
        val sent = Backend.log.size
        page.findViewById<View>(R.id.btnSubmit).performClick()
        assertNotNull("the bank is asked for", Screens.waitFor { Screens.withText(app.getString(R.string.bank_not_selected)) })
        assertEquals("no bind request is sent", emptyList<String>(), Backend.log.drop(sent).filter { "bindBankToCardNo" in it })
    }

    /** A second card number that differs from the first is pointed out, and no account is bound. */
    @Test
    fun mismatchedCardNumberIsPointedOut() {
        val app = RuntimeEnvironment.getApplication()
        val memberId = Member.signIn("0912011540")
        val page = openPage()
        Screens.touch(Screens.waitFor { page.findViewById<View?>(R.id.editTextBankName)?.takeIf { it.height > 0 } }!!)
        (Screens.waitFor { Screens.withText("中國信託") }!!.parent as View).performClick()
        fill(page, "012345678910", "0912011540")
        page.findViewById<View>(R.id.btnSubmit).performClick()
        assertNotNull(Screens.waitFor { Screens.withText(app.getString(R.string.bank_card_no_check_mismatch)) })
        assertNull(Backend.log.lastOrNull { it.startsWith("BANK $memberId ") })
    }

    /** Page 23 (領獎帳戶) as AnyActivity opens it. */
    private fun openPage(): AnyActivity = Robolectric.buildActivity(AnyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", 23).putExtra("title", "領獎帳戶")).setup().get()

    /** The card number 012345678901, its confirmation, the ID number A123456789 and the birthday field. */
    private fun fill(page: AnyActivity, cardNoCheck: String, birthday: String) {
        page.findViewById<EditText>(R.id.editTextCardNo).setText("012345678901")
        page.findViewById<EditText>(R.id.editTextCardNoCheck).setText(cardNoCheck)
        page.findViewById<EditText>(R.id.editTextCellPhone).setText("A123456789")
        page.findViewById<EditText>(R.id.editTextBirthday).setText(birthday)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
