package galdenia.mtel.loyalty.widgets.dialog

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import device.secux.PaymentDevice
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.store.RedeemQrScanFragment
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A store's coupon code ("C…") scanned in the QR redeem scanner (H03 → AnyActivity 49) opens the
 * payment dialog; with location and Bluetooth on, the app finds the store's payment device (a stand-in peripheral
 * on Robolectric's Bluetooth shadows), reads an IV key from it, has it verify the backend's cipher for that key,
 * and the backend gives and opens the coupon's award, which the dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    @Test
    fun couponIsVerifiedByTheDeviceAndAwarded() {
        Member.signIn("0912000001")
        val device = storeDevice()
        val scanner = openScanner()
        val fragment = Screens.waitFor { scanner.supportFragmentManager.fragments.filterIsInstance<RedeemQrScanFragment>().firstOrNull() }!!
        fragment.GetResult(Bundle().apply { putByteArray("ResBytes", """{"code":"C100","payCode":"005a6b7c0d00","deviceId":"SX01"}""".toByteArray()) })
        Screens.waitFor { Screens.withText("開啟定位服務") }!!.performClick()

        assertNotNull("the coupon's award is shown", Screens.waitFor(30_000) { Screens.withText("打卡禮：咖啡折價券") })
        assertEquals("the device accepted the backend's transaction", listOf("1 C100"), device.accepted)
        assertEquals(5, device.linkTimeout)
        assertTrue("the backend gave the award", Backend.log.any { it.startsWith("SECUX_AWARD ") && it.endsWith("打卡禮：咖啡折價券") })
    }

    @Test
    fun unsupportedCodeClosesTheDialogOnTheLocationButton() {
        Member.signIn("0912000001")
        storeDevice()
        val scanner = openScanner()
        // A bare coupon code, not the store's JSON: the dialog says it is unsupported.
        val dialog = PaymentFragment(scanner, "C100").apply { show() }
        assertEquals("不支援此QR Code格式！", ShadowToast.getTextOfLatestToast())
        Screens.waitFor { Screens.withText("開啟定位服務") }!!.performClick()

        assertFalse("the dialog closes", dialog.isShowing)
    }

    companion object {
        /** The QR redeem scanner, opened as Home's H03 route opens it. */
        fun openScanner(): AnyActivity {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java,
                Intent(app, MainActivity::class.java).putExtra("page", "H03").putExtra("event", 1)).setup()
            val page = Screens.waitFor {
                generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AnyActivity::class.java.name }
            }!!
            return Robolectric.buildActivity(AnyActivity::class.java, page).setup().get()
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }

        /** The store's device (key and address as the backend's seed has them), in range of a phone with location and Bluetooth on. */
        fun storeDevice(): PaymentDevice {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            val device = PaymentDevice("0C:1D:2E:3F:40:51", "secuxdevicekey01".toByteArray(), byteArrayOf(0x5a, 0x6b, 0x7c, 0x0d))
            val adapter = BluetoothAdapter.getDefaultAdapter()
            shadowOf(adapter).setEnabled(true)
            val radio = adapter.getRemoteDevice(device.address)
            shadowOf(radio).setGattConnectionInterceptor { gatt ->
                val link = shadowOf(gatt)
                link.setGattCallback(device.link(gatt, link.gattCallback))
                link.addDiscoverableService(device.service)
                Thread { link.notifyConnection(device.address) }.start()
            }
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(radio, ScanRecord.parseFromBytes(device.scanRecord()), -50, 0))
            return device
        }
    }
}
