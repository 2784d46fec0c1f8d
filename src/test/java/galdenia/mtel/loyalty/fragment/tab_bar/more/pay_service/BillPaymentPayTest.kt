/*
 * Pays each bill kind end to end, starting from the hub, using the file's internal helpers, which
 * PayHistoryTest reuses. open builds an AnyActivity and lets it settle. next taps a view that must
 * be on screen and opens whatever that page started. type fills EditText or EditTextView fields,
 * and withBank picks a named row in the latest dialog. word finds a view's id by its text, and pay
 * clicks a button and expects a success dialog by its title. Each page is built from the Intent
 * the previous page started, and each started intent is read only once.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.EditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The bank account typed into every account field; id goes into every ID field.
 */
internal const val account = "00012345678901"
internal const val id = "A123456789"

/**
 * From the bill-payment hub (AnyActivity 64) each kind of bill is queried and paid through its pages,
 * from the stand-in's bank account (809 / 00012345678901); a water number the stand-in doesn't know is refused.
 * On a phone's screen each field typed into lies on the screen, and the fuel tax form's five fields say what goes in them and its deadline is picked from the date picker;
 * the parking, water and telecom pages' buttons are tapped by their words, and each bill's confirm page shows one pay button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BillPaymentPayTest {
    @Test
    fun eachKindIsQueriedAndPaidFromTheHub() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000056")
        // The confirm pages are checked to show exactly one of these two words.
        val payWords = listOf("繳費", "確認繳費")
        val hub = open(Intent(app, AnyActivity::class.java).putExtra("type", 64).putExtra("title", "生活繳費"))

        val water = next(next(hub, R.id.more_fun_service_water_fee), R.id.taipei_water_layout)
        // These digits name a water number the backend doesn't know, so the confirm button must
        // raise the no-data dialog. dialogSays dismisses that dialog, so the same page can be
        // filled again.
        water.type(R.id.et_1 to "9", R.id.et_2 to "99", R.id.et_3 to "999999", R.id.et_4 to "9")
        water.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("查無繳費相關資料", dialogSays("查無繳費相關資料"))
        // The same four fields are filled again, this time with a number the backend knows.
        water.type(R.id.et_1 to "1", R.id.et_2 to "23", R.id.et_3 to "456789", R.id.et_4 to "0")
        val waterBank = next(water, R.id.btn_confirm)
        waterBank.type(R.id.et_id to id, R.id.et_account to account)
        val waterDetail = next(waterBank.withBank(R.id.tv_select_bank), R.id.btn_confirm)
        // The filter keeps only pay words, so the list equals ["繳費"] only when that word shows
        // once and "確認繳費" doesn't show at all.
        assertEquals(listOf("繳費"), Screens.texts(waterDetail.window.decorView).filter { it in payWords })
        pay(waterDetail, waterDetail.word("繳費"))

        val parking = next(hub, R.id.more_fun_service_parking_fee)
        parking.type(R.id.plate_prefix_field to "ABC", R.id.plate_suffix_field to "1234")
        // The query button has no fixed id here, so word looks it up by its text.
        val parkingFees = next(parking, parking.word("查詢"))
        // The first bill's check box (ivBillNo) has selectIcon laid over it: a finger on the box clears it and the
        // select-all box then shows some chosen (ic_chk_more); a second touch checks it again.
        val box = { (parkingFees.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView).findViewById<ImageView>(R.id.ivBillNo) }
        // Gives the part of a view that is visible on screen, in window coordinates.
        val rect = { v: View -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        // This is true only when the check box and selectIcon cover the same visible rectangle and
        // the box is on screen with a height.
        val over = rect(box()) == rect((box().parent as View).findViewById(R.id.selectIcon)) && Screens.onScreen(box()) && box().height > 0
        Screens.touch(box())
        // Both checks are joined into one string, so a single poll can compare them.
        // createdFromResId tells which drawable resource each image shows.
        val cleared = { "${shadowOf(box().drawable).createdFromResId == R.drawable.check_box_unselect} ${shadowOf(parkingFees.findViewById<ImageView>(R.id.selectAllIcon).drawable).createdFromResId == R.drawable.ic_chk_more}" }
        // Returns null until both checks read true, so the poll stops as soon as the box is
        // cleared.
        Screens.waitFor(3_000) { cleared().takeIf { it == "true true" } }
        // All three flags are compared at once, so a failure shows which one was false.
        assertEquals("selectIcon over the bill's box, on screen; a finger on the box clears it and the select-all shows some chosen", "true true true", "$over ${cleared()}")
        Screens.touch(box())
        // The second touch must bring back the selected drawable.
        Screens.waitFor(3_000) { (shadowOf(box().drawable).createdFromResId == R.drawable.check_box_select).takeIf { it } }
        // The pay button on the fee list is found by its word, like the query button.
        val parkingBank = next(parkingFees, parkingFees.word("繳費"))
        parkingBank.type(R.id.id_number_field to id, R.id.account_number_field to account)
        // On the parking pages the bank field, confirm button and pay button each have their own
        // ids.
        pay(next(parkingBank.withBank(R.id.v_et_bank), R.id.tv_pay_credit_card_ok), R.id.payButton)

        val phone = next(hub, R.id.more_fun_service_telecom_fee)
        phone.type(R.id.phone_input to "0912000001", R.id.phone_idn_input to id)
        val bills = next(phone, R.id.confirm)
        (Screens.waitFor { Screens.withText("T1131100123") }!!.parent.parent as View).performClick()
        // confirm is tapped on the bills page after a bill row has been picked.
        val phoneBank = next(bills, R.id.confirm)
        phoneBank.type(R.id.id_input to id, R.id.account_input to account)
        val phoneDetail = next(phoneBank.withBank(R.id.bank_pick), R.id.confirm)
        assertEquals(listOf("確認繳費"), Screens.texts(phoneDetail.window.decorView).filter { it in payWords })
        pay(phoneDetail, phoneDetail.word("確認繳費"))

        // The "other fee" entry opens the fuel tax form.
        val fuel = next(hub, R.id.more_fun_service_other_fee)
        // Each of the five EditTextView fields must carry a non-empty hint on its inner EditText.
        for (field in listOf(R.id.notice_no_input, R.id.amount_input, R.id.last_date_input, R.id.fuel_tax_id_input, R.id.transfer_verify_input))
            assertTrue("a hint on " + app.resources.getResourceEntryName(field), !fuel.findViewById<EditTextView>(field).getEditText().hint.isNullOrEmpty())
        // The deadline field is left out here; it is set through the date picker below.
        fuel.type(R.id.notice_no_input to "F113000000000456", R.id.amount_input to "2160", R.id.fuel_tax_id_input to id, R.id.transfer_verify_input to "5821")
        // If the text is missing, ?.let gives null, so the comparison with true fails the
        // assertion instead of throwing.
        assertTrue("選擇截止日 lies on the screen", Screens.withText("選擇截止日")?.let(Screens::onScreen) == true)
        Screens.tap(Screens.withText("選擇截止日"))
        // The latest dialog is the date picker opened by the tap above.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        (Screens.find(picker) { it is DatePicker } as DatePicker).updateDate(2026, 11, 31)
        // The OK button is found by the platform's own android.R.string.ok text.
        Screens.tap(Screens.find(picker) { it is TextView && it.text.toString() == app.getString(android.R.string.ok) })
        assertEquals("the picked deadline", "2026/12/31", fuel.findViewById<EditTextView>(R.id.last_date_input).getContent())
        val fuelBank = next(fuel, R.id.fuel_tax_submit_button)
        fuelBank.type(R.id.transfer_id_input to id, R.id.transfer_account_input to account)
        pay(next(fuelBank.withBank(R.id.bank_pick_button), R.id.submit_button), R.id.payButton)

        // The credit-card page asks for the card's bank before anything is typed, and a different
        // bank is picked there.
        val card = next(hub, R.id.more_fun_service_credit_card_fee).withBank(R.id.button_bank_select, "國泰世華銀行")
        card.type(R.id.et_notice_no to "4111111111111111", R.id.et_amount to "200")
        val cardBank = next(card, R.id.button_pay)
        cardBank.type(R.id.et_idn_ban to id, R.id.et_account to account)
        // The second withBank call picks the paying bank, which defaults to "凱基商業銀行".
        pay(next(cardBank.withBank(R.id.button_bank_select), R.id.button_pay), R.id.btn_pay)

        val etag = next(hub, R.id.more_fun_service_e_tag)
        etag.type(R.id.plate_no_prefix to "ABC", R.id.plate_no_suffix to "1234", R.id.identity_no to id)
        val recharge = next(etag, R.id.next_btn)
        recharge.type(R.id.etag_recharge_amount to "500", R.id.bank_no to account)
        // A top-up ends in its own success title instead of pay's default.
        pay(next(recharge.withBank(R.id.select_bank), R.id.next_btn), R.id.confirm, "恭喜主人 儲值成功")
    }

    @Test
    fun aTransferWithNoBankPickedOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        // A separate member signs in for this test.
        Member.signIn("0912000060")
        val etag = next(open(Intent(app, AnyActivity::class.java).putExtra("type", 64).putExtra("title", "生活繳費")), R.id.more_fun_service_e_tag)
        etag.type(R.id.plate_no_prefix to "ABC", R.id.plate_no_suffix to "1234", R.id.identity_no to id)
        val recharge = next(etag, R.id.next_btn)
        recharge.type(R.id.etag_recharge_amount to "500", R.id.bank_no to account)
        // The button is clicked directly, because next would fail when nothing starts.
        recharge.findViewById<View>(R.id.next_btn).performClick()
        // For 1 s, any started intent would make this non-null and fail the test.
        assertNull("no bank picked: the confirm page doesn't open", Screens.waitFor(1_000) { shadowOf(recharge).nextStartedActivity })
        // Once a bank is picked, the same button must open the confirm page.
        next(recharge.withBank(R.id.select_bank), R.id.next_btn)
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

/** The bill pages as a user goes through them: each page opened from what the previous one starts. */
internal fun open(intent: Intent): AnyActivity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get()
    .also { Screens.waitFor(1_000) { null } }

/** Taps view on page (where it lies on the screen) and opens the page it starts. */
internal fun next(page: Activity, view: Int): AnyActivity {
    // The view must exist on the page; a missing id gives a null here.
    val tapped = page.findViewById<View>(view)
    // The tapped view must also lie on the screen, as it would for a finger.
    assertTrue(page.resources.getResourceEntryName(view) + " lies on the screen", Screens.onScreen(tapped))
    tapped.performClick()
    // On failure the message gives the page's type and the texts of every window, to show where
    // the flow stopped.
    val intent = Screens.waitFor { shadowOf(page).nextStartedActivity }
        ?: error("nothing opened from " + page.intent.getIntExtra("type", 0) + ": " + Screens.roots().map { Screens.texts(it) })
    // The next page is built from the started intent, not through a real back stack.
    return open(intent)
}

/** Types into each field, which must lie on the screen. */
internal fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) ->
    val v = findViewById<View>(id)
    // An EditTextView is typed into through its inner EditText; any other view that isn't an
    // EditText fails with the raw id.
    val field = (v as? EditTextView)?.getEditText() ?: v as? EditText ?: error("no field $id")
    assertTrue(resources.getResourceEntryName(id) + " lies on the screen", Screens.onScreen(field))
    // setText puts the whole text in at once; no keys are sent.
    field.setText(text)
}

/** Opens the bank picker and taps bank in its list. */
internal fun AnyActivity.withBank(picker: Int, bank: String = "凱基商業銀行"): AnyActivity = apply {
    // The picker's click must open a dialog that lists the banks.
    findViewById<View>(picker).performClick()
    // The bank's text may not be clickable itself, so the walk goes up to the first ancestor with
    // a click listener. first throws if there is none.
    val row = Screens.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> Screens.find(d) { it is TextView && it.text.toString() == bank } } }
    (row ?: error("$bank not listed")).let { generateSequence(it) { v -> v.parent as? View }.first(View::hasOnClickListeners) }.performClick()
}

/**
 * Polls the latest showing dialog for a TextView whose text is exactly title. When found, it
 * dismisses the dialog and returns title; after the timeout it returns null. Callers compare the
 * result with title, so a failure reads as title against null.
 */
internal fun dialogSays(title: String): String? = Screens.waitFor {
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { d -> Screens.find(d) { it is TextView && it.text.toString() == title } }
}?.let { ShadowDialog.getLatestDialog().dismiss(); title }

/** The id of the view on this page that shows word (there must be one). */
internal fun Activity.word(word: String): Int = (Screens.find(window.decorView) { it is TextView && it.text.toString() == word }
    ?: error("no $word on page " + intent.getIntExtra("type", 0) + ": " + Screens.texts(window.decorView))).id

internal fun pay(page: Activity, button: Int, paid: String = "恭喜主人 繳費成功") {
    // The button is clicked whether it is on screen or not.
    page.findViewById<View>(button).performClick()
    // The message names the page's type, so a failure shows which bill wasn't paid.
    assertEquals("paid on page " + page.intent.getIntExtra("type", 0), paid, dialogSays(paid))
}
