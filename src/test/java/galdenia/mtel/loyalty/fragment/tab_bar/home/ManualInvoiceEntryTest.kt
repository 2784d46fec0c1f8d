package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.DatePickerDialog2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** A signed-in member opens manual entry (AnyActivity type 1) from Home and types paper invoices and an e-invoice; the Invoices tab totals what was typed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ManualInvoiceEntryTest {

    @Test
    fun manualEntriesAreSentWithTheirAmountsAndMistakesAreMarked() {
        Member.signIn("0912000016")
        val app = RuntimeEnvironment.getApplication()
        val from = Backend.log.size
        val (activity, page) = openTraditionTab()
        assertEquals("手動輸入發票", activity.findViewById<TextView>(R.id.explore_onboarding_dialog_title_text).text.toString())
        // The link under the form, found by its word, opens the quick check page (AnyActivity type 18).
        Screens.tap(Screens.find(page) { it is TextView && it.text.toString() == app.getString(R.string.title_quick_gift) })
        assertNotNull(Screens.waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.getIntExtra("type", -1) == 18 } })
        // An empty number and no date: both labels say what is missing, and nothing is sent.
        Screens.tap(Screens.find(page) { it is TextView && it.text.toString() == "送出" })
        for ((id, text) in listOf(R.id.tv_inv_num_error to R.string.tradition_manual_inv_num_error, R.id.tv_date_input_error to R.string.tradition_manual_date_error))
            assertEquals(app.getString(text), page.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString())
        assertNull(Backend.log.drop(from).firstOrNull { "traditionInvoiceManualInput" in it })
        // Two paper invoices with their amounts, then the first again: refused with the stand-in's message.
        for ((number, amount) in listOf("GH24681357" to "150", "JK13572468" to "75", "GH24681357" to "150")) typePaper(page, number, amount, "午餐")
        assertEquals(2, Backend.log.drop(from).count { it.contains("v2/invoice/traditionInvoiceManualInput -> 2000") })
        assertNotNull("the repeated invoice is refused", Screens.waitFor { Screens.withText("此發票已登錄過") })
        (ShadowDialog.getLatestDialog() as? android.app.Dialog)?.dismiss()

        // The e-invoice tab: prefix, eight digits, random number and the picked date are sent.
        var qrTab: View = Screens.withText(app.getString(R.string.home_manual_tab_qrcode))!!
        while (!qrTab.isClickable) qrTab = qrTab.parent as View
        qrTab.performClick()
        val qr = Screens.waitFor<View> {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<QrCodeManualFragment>().firstOrNull()?.view?.takeIf { it.isShown }
        }!!
        // Prefix, number and random number lie on the screen, each saying what goes in it.
        for (id in listOf(R.id.qr_code_manual_invoice_number_input, R.id.qr_code_manual_invoice_date_input, R.id.qr_code_manual_random_number_input))
            qr.findViewById<EditText>(id).let { field ->
                assertTrue(app.resources.getResourceEntryName(id) + " shows with a hint", !field.hint.isNullOrEmpty() && Screens.onScreen(field))
            }
        // A 3-digit random number is refused with its label.
        qr.findViewById<EditText>(R.id.qr_code_manual_random_number_input).setText("567")
        Screens.tap(Screens.find(qr) { it is TextView && it.text.toString() == "送出" })
        assertEquals("請輸入 4 碼隨機碼", qr.findViewById<TextView>(R.id.tv_random_num_error).takeIf { it.isShown }?.text?.toString())
        qr.findViewById<EditText>(R.id.qr_code_manual_invoice_number_input).setText("QR")
        qr.findViewById<EditText>(R.id.qr_code_manual_invoice_date_input).setText("12345678")
        qr.findViewById<EditText>(R.id.qr_code_manual_random_number_input).setText("5678")
        // The date, tapped by its word where a finger finds it, opens the picker; the first of this month is picked.
        val dateWord = Screens.find(qr) { it is TextView && it.text.toString() == "請選擇日期" }!!
        assertTrue("the date's word lies on the screen", Screens.onScreen(dateWord))
        Screens.tap(dateWord)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog2
        val today = LocalDate.now()
        picker.datePicker.updateDate(today.year, today.monthValue - 1, 1)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("%d/%02d/01".format(today.year, today.monthValue), Screens.waitFor { qr.findViewById<TextView>(R.id.qr_code_manual_invoice_date_text).text.toString().takeIf { it.isNotEmpty() } })
        qr.findViewById<View>(R.id.qr_code_manual_submit_button).performClick()
        assertNotNull("the e-invoice reaches the backend",
            Screens.waitFor { Backend.log.firstOrNull { it.contains("v2/invoice/invoiceManualInput -> 200") } })
        assertEquals("", Screens.waitFor<String> { qr.findViewById<EditText>(R.id.qr_code_manual_invoice_date_input).text.toString().takeIf { it.isEmpty() } })

        // The Invoices tab of this period: three invoices, 150 + 75 typed and the e-invoice's 0.
        val main = Screens.openMain()
        Screens.waitFor { main.findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        assertEquals("225", Screens.waitFor { shown(R.id.total_consume_text)?.takeIf { it == "225" } })
        assertEquals("3", shown(R.id.total_inv_count_text))
    }

    companion object {
        /** Home's manual-entry button tapped, then the page it starts (AnyActivity type 1) with its paper-invoice tab tapped: the activity and the tab's page. */
        fun openTraditionTab(): Pair<AppCompatActivity, View> {
            val app = RuntimeEnvironment.getApplication()
            val main = Screens.openMain()
            Screens.tap(Screens.waitFor { Screens.withText("手動輸入發票") })
            val intent = Screens.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.getIntExtra("type", -1) == 1 } }!!
            val activity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get() as AppCompatActivity
            var tab: View = Screens.waitFor { Screens.withText(app.getString(R.string.home_manual_tab_tradition)) }!!
            while (!tab.isClickable) tab = tab.parent as View
            tab.performClick()
            return activity to Screens.waitFor<View> {
                activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<TraditionManualFragment>().firstOrNull()?.view
            }!!
        }

        /** Types a paper invoice (number, amount, comment), picks today and submits; waits until the form is cleared or answered. */
        fun typePaper(page: View, number: String, amount: String, comment: String) {
            val sent = Backend.log.size
            page.findViewById<EditText>(R.id.et_inv_track).setText(number.take(2))
            page.findViewById<EditText>(R.id.et_inv_num).setText(number.drop(2))
            page.findViewById<EditText>(R.id.et_amount).setText(amount)
            page.findViewById<EditText>(R.id.et_code).setText(comment)
            Screens.tap(Screens.find(page) { it is TextView && it.text.toString() == "請選擇日期" })
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertNotNull(Screens.waitFor { page.findViewById<TextView>(R.id.tv_date).text.takeIf { it.isNotEmpty() } })
            page.findViewById<View>(R.id.btn_submit).performClick()
            Screens.waitFor { page.findViewById<EditText>(R.id.et_inv_num).text.isEmpty().takeIf { it && Backend.log.size > sent } }
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
