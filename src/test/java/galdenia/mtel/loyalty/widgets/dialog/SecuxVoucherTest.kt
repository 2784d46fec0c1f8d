/*
 * Redeems a voucher end to end and then checks that the list no longer shows it. The walk begins
 * at MainActivity with page D31-1. Each following screen is built from the AnyActivity intent that
 * the screen before it started, taken by nextPage. The test uses PaymentFragmentTest's store
 * device and feeds the scanner's fragment the store's JSON code. Once the location button is
 * tapped, the test waits for the dialog's result, then checks what the device accepted and what
 * the backend logged. Last, it opens the voucher list again and waits for it to be hidden.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.store.RedeemQrScanFragment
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

/**
 * A voucher: the member's SecuX voucher (page D31-1 → AnyActivity 4, its detail type 5) opens the scanner
 * (type 49, from the voucher); the store's voucher code ("V…") goes to the payment dialog, the store's device
 * verifies the backend's transaction, and the backend marks the voucher used: the dialog shows what it gave, and the
 * voucher list no longer offers it.
 */
@RunWith(RobolectricTestRunner::class)
class SecuxVoucherTest {

    /**
     * Drains the queue of started activities and skips anything that is not AnyActivity. The poll
     * repeats until one comes; the !! fails the test if none comes within the wait.
     */
    private fun nextPage(): Intent = Screens.waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == AnyActivity::class.java.name }
    }!!

    @Test
    fun voucherIsRedeemedAtTheStoreDevice() {
        Member.signIn("0912000251")
        val app = RuntimeEnvironment.getApplication()
        // The permissions, the location setting, Bluetooth and the device's scan result are set
        // before any page opens, so they are in place when the dialog scans.
        val device = PaymentFragmentTest.storeDevice()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("page", "D31-1").putExtra("event", 1)).setup()
        Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup()
        var row = Screens.waitFor { Screens.withText("門市拿鐵兌換券") }!!
        // The tapped title has no listener of its own, so the walk climbs to the first parent that
        // handles the row's click.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup()
        Screens.waitFor { Screens.withText("開啟藍芽並掃描") }!!.performClick()

        val scanner = Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup().get()
        assertNotNull("the scanner asks for the voucher's code", Screens.waitFor { Screens.withText("請洽店家取得兌換券QRcode\n掃描完成即可兌換") })
        // single() also asserts that the scanner holds exactly one RedeemQrScanFragment.
        // "ResBytes" carries the scanned QR text, as the scanner hands it on.
        scanner.supportFragmentManager.fragments.filterIsInstance<RedeemQrScanFragment>().single()
            .GetResult(Bundle().apply { putByteArray("ResBytes", """{"code":"V601","payCode":"005a6b7c0d00","deviceId":"SX01"}""".toByteArray()) })
        // The dialog waits on this location prompt before it scans for the device.
        Screens.waitFor { Screens.withText("開啟定位服務") }!!.performClick()

        // The wait is 30 s because scanning, the GATT exchange and the backend calls run one after
        // another.
        val shown = Screens.waitFor(30_000) { Screens.withText("已兌換：門市拿鐵一杯") }
        // On a timeout, every window's texts are printed, so the failure shows what the screen
        // held instead.
        if (shown == null) println("screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the redeemed voucher is shown", shown)
        assertTrue(Screens.texts(shown!!.rootView).any { it.startsWith("兌換時間：") })
        // The device accepted exactly one transaction: number 1, for code V601. The backend's log
        // line at 319 names the same tran_no=1.
        assertEquals("the device accepted the voucher's transaction", listOf("1 V601"), device.accepted)
        assertTrue("the backend marked it used", Backend.log.any { it.startsWith("SECUX_VOUCHER M025001 tran_no=1 ") })

        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("page", "D31-1").putExtra("event", 1)).setup()
        val list = Robolectric.buildActivity(AnyActivity::class.java, nextPage()).setup().get().findViewById<View>(R.id.recycler_view_pincode)
        // A poll gives "none" only when the list is GONE, and the title when the voucher is
        // listed. A visible list that lacks the voucher gives null, so the wait goes on; if that
        // lasts to the timeout, the result is null and the assert fails. A pass therefore needs
        // the list to be hidden.
        val listed = Screens.waitFor { if (list.visibility == View.GONE) "none" else Screens.find(list) { it is TextView && it.text.toString() == "門市拿鐵兌換券" }?.let { "門市拿鐵兌換券" } }
        assertEquals("the used voucher is no longer listed", "none", listed)
    }

    companion object {
        /**
         * The backend starts once, before any test in the class.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
