/*
 * Checks the member's voucher pages, each reached the way a push reaches it. openVouchers signs a
 * member in, builds MainActivity with page D31-1, then builds the AnyActivity that it starts.
 * nextPage reads each following page from the application's queue of started activities, and tap
 * clicks the clickable row holding a text. Pages are built one after another and stay in
 * Screens.roots(), so texts on earlier pages, such as the list's voucher names, can still be found
 * and tapped.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.content.Intent
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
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
import org.robolectric.annotation.Config

/**
 * Page D31-1 (as a push opens it) lists the member's vouchers (AnyActivity 4); a voucher opens
 * its detail (type 5), whose button fetches the voucher's pincode and shows it (PincodeDialog); a delivery
 * voucher takes the member's address (type 7: county and district from the backend), then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class MyVoucherTest {

    /**
     * Pulls intents off the application's started-activity queue, skipping any whose component is
     * not AnyActivity, and polls until one comes; the !! fails the test if none arrives within
     * waitFor's time.
     */
    private fun nextPage(): Intent = Screens.waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == AnyActivity::class.java.name }
    }!!

    /**
     * Climbs from a text view to its nearest ancestor with a click listener, so the text must sit
     * inside a clickable row.
     */
    private fun tap(text: View) {
        var row = text
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** Signs the member in and opens page D31-1, the member's voucher list, as a push opens it. */
    private fun openVouchers(phone: String) {
        // Sign-in comes first so that the pages below load this member's vouchers.
        Member.signIn(phone)
        val app = RuntimeEnvironment.getApplication()
        // The MainActivity controller is not kept; only the AnyActivity intent it starts for D31-1
        // is used.
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("page", "D31-1").putExtra("event", 1)).setup()
        Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup()
    }

    @Test
    fun vouchersShowTheirPincodeAndTakeAnAddress() {
        // This member holds both a pincode voucher and a delivery voucher.
        openVouchers("0912000002")
        val listed = Screens.waitFor { Screens.withText("咖啡兌換券") }
        if (listed == null) println("screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the member's vouchers are listed", listed)
        tap(Screens.withText("超商 50 元購物金")!!)

        val opened = nextPage()
        assertEquals(5, opened.getIntExtra("type", -1))
        Robolectric.buildActivity(AnyActivity::class.java, opened).setup()
        val button = Screens.waitFor { Screens.withText("取得序號") }
        assertNotNull("the pincode voucher offers its pincode", button)
        button!!.performClick()
        // The last root is taken as the topmost window, here the pincode dialog.
        val pincode = Screens.waitFor { Screens.roots().last().findViewById<TextView>(R.id.pincode_dialog_pincode_a57) }
        assertNotNull("the pincode dialog shows", pincode)
        // The pincode text must be exactly 12 characters long.
        assertEquals(12, pincode!!.text.length)
        assertNotNull(Screens.withText("請於超商櫃檯出示序號"))

        // The delivery voucher asks for an address (type 7), which is then shown on its detail.
        tap(Screens.withText("咖啡兌換券")!!)
        val delivery = nextPage()
        Robolectric.buildActivity(AnyActivity::class.java, delivery).setup()
        // On the delivery voucher, 確認 starts the address form (type 7).
        Screens.waitFor { Screens.withText("確認") }!!.performClick()
        val form = Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup().get()
        // selectedItem stays null until the districts have come from the backend and filled the
        // spinner.
        assertNotNull("the districts are offered", Screens.waitFor { form.findViewById<android.widget.Spinner>(R.id.spinner_district).selectedItem })
        // Collects the ids of fields with no hint; an empty list passes, and on failure the
        // message lists the offending ids.
        assertEquals("each field says what goes in it", emptyList<Int>(), listOf(R.id.et_name, R.id.et_phone, R.id.et_address).filter { form.findViewById<TextView>(it).hint.isNullOrEmpty() })
        form.findViewById<TextView>(R.id.et_name).text = "王小明"
        form.findViewById<TextView>(R.id.et_phone).text = "0912000002"
        form.findViewById<TextView>(R.id.et_address).text = "重慶南路一段 1 號"
        form.findViewById<View>(R.id.btn_submit).performClick()
        // OK is looked for in the topmost window, the confirmation shown after submit.
        Screens.roots().last().let { Screens.find(it) { v -> v is TextView && v.text.toString() == "OK" } }!!.performClick()
        assertNotNull(Screens.waitFor { Screens.withText("資料設定成功") })
        // Building the detail again from the same intent reloads it, so the address is read back
        // after the save; it shows the county and district in front of the street typed above.
        Robolectric.buildActivity(AnyActivity::class.java, delivery).setup()
        assertNotNull("the address is kept", Screens.waitFor { Screens.withText("地址：臺北市中正區重慶南路一段 1 號") })
    }

    /**
     * The FamilyMart and Hi-Life vouchers' 取得序號 show the store's codes and barcodes on the screen, and a finger closes them;
     * FamilyMart's pincode is the dialog's title and its expiry is in the hint, as Hi-Life's dialog tells it (not as a store's name).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun storePincodesShowOnTheScreenAndCloseByAFinger() {
        // This member holds the two store vouchers.
        openVouchers("0912000651")
        val app = RuntimeEnvironment.getApplication()
        // Each voucher is paired with (text, barcode view id) pairs, where 0 means no barcode is
        // checked; the first text also marks the dialog as open or closed.
        for ((voucher, shown) in listOf(
            "全家 50 元購物金" to listOf("FM6500010001" to 0, "2512FM6500010001" to R.id.barcode_image),
            "萊爾富 50 元購物金" to listOf("HL650002" to R.id.barcode_image, "2512HL6500020002" to R.id.barcode_bottom_image))) {
            tap(Screens.waitFor { Screens.withText(voucher) }!!)
            // The decorView keeps the 取得序號 search inside this detail, not on earlier pages still
            // among the roots.
            val detail = Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup().get().window.decorView
            Screens.waitFor { Screens.find(detail) { it is TextView && it.text.toString() == "取得序號" } }!!.performClick()
            // The result is not asserted here; the wait only lets the dialog come up before it is
            // taken as the last root.
            Screens.waitFor { Screens.withText(shown[0].first) }
            val dialog = Screens.roots().last()
            if (voucher.startsWith("全家")) {
                // For example, "兌換期限：X" becomes "X", which must be formatted into brightness_hint
                // and must not appear beside 店員.
                val expiry = detail.findViewById<TextView>(R.id.tv_voucher_detail_expire_time).text.toString().removePrefix("兌換期限：")
                assertEquals("$voucher: the pincode is the title", "FM6500010001", dialog.findViewById<TextView>(R.id.screenName).text.toString())
                assertEquals("$voucher: the hint tells the expiry", app.getString(R.string.brightness_hint, expiry), dialog.findViewById<TextView>(R.id.secondary_hint).text.toString())
                assertEquals("$voucher: the expiry is no store's name", emptyList<String>(), Screens.texts(dialog).filter { expiry in it && "店員" in it })
            }
            for ((code, barcode) in shown) {
                assertTrue("$voucher: $code is on the screen", Screens.withText(code)?.let { Screens.onScreen(it) } == true)
                if (barcode != 0) assertTrue("$voucher: the barcode of $code is on the screen", Screens.onScreen(dialog.findViewById(barcode)))
            }
            // The close is the first clickable view in the dialog with either close id.
            val close = Screens.find(dialog) { it.hasOnClickListeners() && it.id in listOf(R.id.back_close_img, R.id.barcode_close_image) }!!
            assertTrue("$voucher: the close is on the screen", Screens.onScreen(close))
            Screens.touch(close)
            // waitFor returns null here only if the first code is gone within 2 seconds.
            assertEquals("$voucher: a finger closes the dialog", null, Screens.waitFor(2_000) { Screens.withText(shown[0].first) })
        }
    }

    /** A raffle voucher's page (redeem mode lottery) tells its description, notice and draw date (the seed's raffle of commodity 201). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRaffleVoucherShowsItsDescriptionNoticeAndDate() {
        // This member holds the raffle voucher of commodity 201.
        openVouchers("0978076201")
        tap(Screens.waitFor { Screens.withText("抽獎：怪獸耳機") }!!)
        val detail = Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup().get()
        assertNotNull("the description shows", Screens.waitFor { Screens.withText("抽獎機會一次") })
        assertNotNull("the notice shows", Screens.withText("開獎後公布於抽獎頁"))
        // The draw date is read from the expiry field of the detail.
        assertTrue("the draw date shows", "2027/01/15" in detail.findViewById<TextView>(R.id.tv_voucher_detail_expire_time).text)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
