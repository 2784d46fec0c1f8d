package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.Manifest
import android.hardware.Camera
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeOutlineGraphic
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** Job 15: Home's scan button opens the scanner; an e-invoice's QR texts go to the stand-in, the prize shows and the invoice is filed. */
@RunWith(RobolectricTestRunner::class)
class ScanInvoiceTest {

    @Before
    fun beeps() {
        // The scan beeps play through MediaPlayer; Robolectric's player needs to know their sources.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun scanningAWinningEInvoiceShowsThePrizeAndFilesIt() {
        Member.signIn("0912000015")
        val scan = openScanner()
        val analyzer = ScanInvoiceQrResultHandler(scan)
        for (text in listOf(LEFT, "**牛奶:1:105")) analyzer(text, BarcodeOutlineGraphic(scan.binding.qrCodeOverlayView, null))
        val dialog = Screens.waitFor { ShadowDialog.getLatestDialog() as? WinningDialog }
        assertNotNull(Backend.log.firstOrNull { it.contains("scanInvoiceQRV3 -> 2000") })
        assertEquals("AB20683145", dialog!!.winningList.single().inv_num)
        dialog.dismiss()
        assertEquals("恭喜中頭獎！獎金 200000 元", Screens.waitFor { shown(R.id.tv_scan_result) })
        // Back on Home, the scanned invoice is among today's invoices to feed.
        scan.navigateBack()
        assertEquals("1", Screens.waitFor { shown(R.id.tv_feed_inv_count) })
    }

    /** The decoder library's path: a camera frame of the two QR codes reaches DecodeThread, whose licence check fails for this package. */
    @Test
    fun aCameraFrameThroughTheDecoderDecodesNothingWithoutItsLicence() {
        Member.signIn("0912000015")
        val scan = openScanner()
        Screens.tap(scan.binding.ivScanType) // the mode button: the decoder library's camera view (FunDecode)
        val surface = scan.surfaceView!!
        val host = shadowOf(surface).fakeSurfaceHolder.callbacks.toList()
        // The host makes the preview surface: the scan starts, and DecodeThread checks the package name.
        host.forEach { it.surfaceCreated(surface.holder) }
        Thread.sleep(500) // while the decode thread starts its looper
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("The license check of barcode library failed.", ShadowToast.getTextOfLatestToast())
        // The camera's next preview frame (NV21, 640 x 480): the e-invoice's two QR codes side by side.
        val frame = ByteArray(640 * 480 * 3 / 2) { (if (it < 640 * 480) 235 else 128).toByte() }
        listOf(LEFT, "**牛奶:1:105").forEachIndexed { i, text ->
            val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 220, 220, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            for (y in 0 until 220) for (x in 0 until 220) if (qr[x, y]) frame[(130 + y) * 640 + 90 + 240 * i + x] = 16
        }
        val sent = Backend.log.size
        val camera = shadowOf(surface.camera)
        camera.invokePreviewCallback(frame)
        // DecodeThread answers that it found nothing, and the scanner asks the camera for the next frame.
        assertNotNull(Screens.waitFor { ReflectionHelpers.getField<Camera.PreviewCallback?>(camera, "previewCallback") })
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(Backend.log.drop(sent).any { "scanInvoiceQRV3" in it || "scanTraditionInvoice" in it })
        assertTrue(scan.isResumed) // still on the scanner
        host.forEach { it.surfaceDestroyed(surface.holder) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }

        /** The left QR code of an e-invoice of 2025/05/20 whose number AB20683145 matches the seed's first prize of 11406. */
        const val LEFT = "AB20683145" + "1140520" + "1234" + "00000064" + "00000069" + "00000000" + "12345678" + "AAAAAAAAAAAAAAAAAAAAAAAA" + ":**********:1:1:1:"

        /** MainActivity's Home as Splash opens it, camera allowed, and its scan button tapped: the scanner it opens. */
        fun openScanner(): ScanInvoiceFragment {
            val activity = openHome() as MainActivity
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val button = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_scan_invoice) } }!!
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            button.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            return Screens.waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ScanInvoiceFragment>().firstOrNull() }!!
        }
    }
}
