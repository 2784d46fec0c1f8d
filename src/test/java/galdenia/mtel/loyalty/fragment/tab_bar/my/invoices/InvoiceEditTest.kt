/*
 * Tests editing and deleting invoices the member typed into the app, going from the Invoices tab
 * to the detail page and on to the edit page. Each test stores its invoices through the offline
 * repository and syncs them, signs in its own member, then opens MainActivity and switches to the
 * tab. Activities the app starts are taken from the launching activity's shadow and built by hand,
 * since Robolectric does not launch them. Results are read from views, from the finishing state of
 * the page that closed, and from the backend's log of calls.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Screens.tap
import galdenia.mtel.loyalty.testing.Screens.containing
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * An e-invoice the member typed into the app is offered for editing on its detail
 * (AnyActivity 3 → 28); a corrected number is saved by the stand-in and the Invoices tab lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen holds the tab's rows (two stacked rows outgrow the default 320x470)
class InvoiceEditTest {

    @Test
    fun typedInInvoiceIsEditedAndListed() {
        Member.signIn("0912000028")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // runBlocking finishes the insert and the sync before MainActivity is built, so the tab's
        // first load can include this invoice.
        app.offlineInvSyncRepository.apply { runBlocking { insertOfflineHandQrCodeInvRecord("AB22223333", "5678", today); syncHandQrCodeInvoiceIfNecessary() } }

        val mainIntent = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        Screens.waitFor { main.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        tap(Screens.waitFor { containing("22223333") })
        // The detail's intent comes from MainActivity's shadow, since Robolectric only records it.
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!).setup()
        assertNotNull(Screens.waitFor { containing("AB22223333") })

        // The detail's menu offers 編輯, which opens the edit page (type 28) with the invoice filled in.
        tap(detail.get().findViewById(R.id.back_button))
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.invoice_menu_edit)) })
        // The edit page is started by the detail, so its intent is read from the detail's shadow
        // and not from MainActivity's.
        val editIntent = Screens.waitFor { shadowOf(detail.get()).nextStartedActivity }!!
        assertEquals(28, editIntent.getIntExtra("type", -1))
        val edit = Robolectric.buildActivity(AnyActivity::class.java, editIntent).setup()
        // Polls until the number field exists and holds the stored digits, which shows the edit
        // page was filled from the invoice.
        val number = Screens.waitFor { edit.get().findViewById<EditText>(R.id.et_inv_number)?.takeIf { it.text.toString() == "22223333" } }!!
        number.setText("22224444")
        tap(Screens.withText(app.getString(R.string.edit_invoice_save)))
        // takeIf yields null until isFinishing is true, so this passes only once saving closes the
        // page.
        assertNotNull("the edit page closes once saved", Screens.waitFor { edit.get().isFinishing.takeIf { it } })

        // MainActivity comes back to the foreground, and the next step polls its window until a
        // row shows the corrected number.
        main.pause().resume()
        assertNotNull("the tab lists the corrected number", Screens.waitFor {
            Screens.find(main.get().window.decorView) { it is android.widget.TextView && "22224444" in it.text }
        })
    }

    @Test
    fun paperInvoiceIsDeletedAndLeavesTheTab() {
        Member.signIn("0912000029")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // Two paper invoices are stored so the test can show that deleting one leaves the other
        // listed.
        app.offlineInvSyncRepository.apply { runBlocking {
            insertOfflineHandTraditionInvRecord(260, "MN24680135", today, "晚餐")
            insertOfflineHandTraditionInvRecord(90, "PQ13579246", today, "早餐")
            syncHandTraditionInvoiceIfNecessary()
        } }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)).setup()
        Screens.waitFor { main.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        // Each poll moves the main looper 50 ms ahead so delayed list updates run between
        // searches.
        tap(Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); containing("24680135") })
        val intent = Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!
        assertEquals("a paper invoice opens its own detail page", 29, intent.getIntExtra("type", -1))
        val detail = Robolectric.buildActivity(AnyActivity::class.java, intent).setup()
        assertNotNull(Screens.waitFor { containing("260") })

        // 刪除發票 asks first; closing the question sends nothing, 確定 deletes it at the stand-in.
        val menu = { tap(Screens.waitFor { detail.get().findViewById<View>(R.id.button_card_button)?.takeIf { it.isEnabled } }); tap(Screens.waitFor { Screens.withText(app.getString(R.string.invoice_menu_delete)) }) }
        // The first pass cancels the question; the delete-call count checked below shows that this
        // sent nothing.
        menu(); tap(Screens.waitFor { Screens.withText(app.getString(R.string.cancel)) })
        menu(); tap(Screens.waitFor { Screens.withText(app.getString(R.string.confirm)) })
        // Waits for a delete call in the backend log that also contains "2000".
        assertNotNull(Screens.waitFor { Backend.log.lastOrNull { "deleteMemberInvoice" in it && "2000" in it } })
        // Exactly one delete call means the cancelled question sent none and the confirmed one
        // sent one.
        assertEquals(1, Backend.log.count { "deleteMemberInvoice" in it })

        // The detail is torn down and MainActivity resumed, as happens when a deleted invoice's
        // page closes.
        detail.pause().stop().destroy(); main.pause().resume()
        assertNotNull("the deleted invoice leaves the tab", Screens.waitFor {
            // Waits until no view on screen contains the deleted number.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (containing("24680135") == null).takeIf { it } })
        assertNotNull("the other invoice stays", containing("13579246"))
    }

    companion object {
        /**
         * BeforeClass needs a static method, which JvmStatic provides; the backend starts once
         * before all tests of the class.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
