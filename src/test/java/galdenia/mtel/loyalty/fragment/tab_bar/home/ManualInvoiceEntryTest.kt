package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 16: a signed-in member types a paper invoice (twice) and an e-invoice into AnyActivity type 1. */
@RunWith(RobolectricTestRunner::class)
class ManualInvoiceEntryTest {

    @Test
    fun manualEntriesAreSentAndARepeatIsRefused() {
        Member.signIn("0912000016")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnyActivity::class.java).putExtra("type", 1)
        val activity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get() as AppCompatActivity

        val tab = Screens.waitFor { Screens.withText(app.getString(R.string.home_manual_tab_tradition)) }
        assertNotNull("the manual entry shows the traditional-invoice tab", tab)
        var clickable: View = tab!!
        while (!clickable.isClickable) clickable = clickable.parent as View
        clickable.performClick()

        val page = Screens.waitFor<View> {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TraditionManualFragment>().firstOrNull()?.view
        }!!
        // The same paper invoice twice: the second is refused with the stand-in's message, not a crash.
        for (attempt in 1..2) {
            page.findViewById<EditText>(R.id.et_inv_track).setText("AB")
            page.findViewById<EditText>(R.id.et_inv_num).setText("12345678")
            page.findViewById<EditText>(R.id.et_amount).setText("120")
            page.findViewById<View>(R.id.cl_date).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertNotNull(Screens.waitFor { page.findViewById<TextView>(R.id.tv_date).text.takeIf { it.isNotEmpty() } })
            page.findViewById<View>(R.id.btn_submit).performClick()
            if (attempt == 1) {
                val sent = Screens.waitFor { Backend.log.firstOrNull { it.contains("v2/invoice/traditionInvoiceManualInput -> 200") } }
                assertNotNull("the invoice reaches the backend", sent)
                assertEquals("", Screens.waitFor<String> { page.findViewById<EditText>(R.id.et_inv_num).text.toString().takeIf { it.isEmpty() } })
            }
        }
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
        qr.findViewById<EditText>(R.id.qr_code_manual_invoice_number_input).setText("QR")
        qr.findViewById<EditText>(R.id.qr_code_manual_invoice_date_input).setText("12345678")
        qr.findViewById<EditText>(R.id.qr_code_manual_random_number_input).setText("5678")
        qr.findViewById<View>(R.id.cl_inv_date_picker).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(Screens.waitFor { qr.findViewById<TextView>(R.id.qr_code_manual_invoice_date_text).text.takeIf { it.isNotEmpty() } })
        qr.findViewById<View>(R.id.qr_code_manual_submit_button).performClick()
        assertNotNull("the e-invoice reaches the backend",
            Screens.waitFor { Backend.log.firstOrNull { it.contains("v2/invoice/invoiceManualInput -> 200") } })
        assertEquals("", Screens.waitFor<String> { qr.findViewById<EditText>(R.id.qr_code_manual_invoice_date_input).text.toString().takeIf { it.isEmpty() } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
