package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.Manifest
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.ImageAnalysis
import android.util.Size
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeOutlineGraphic
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Home's scan button opens the scanner, whose camera analyzer (bound by CameraBindCallback)
 * reads an e-invoice's QR texts: they go to the stand-in, each result shows and the invoices are filed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanInvoiceTest.ShadowImageAnalysis::class])
class ScanInvoiceTest {

    @Before
    fun beeps() {
        // The scan beeps play through MediaPlayer; Robolectric's player needs to know their sources.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowImageAnalysis.analyzer = null // an earlier test's scanner in this JVM left its own: cameraReader waits for this test's
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun scannedInvoicesShowTheirResultsAndARepeatIsRefused() {
        Member.signIn("0912000015")
        val scan = openScanner()
        // The torch shows its picture from the first entry, and a finger on it lights it (its lit picture).
        val torch = scan.binding.ivFlashlight
        assertTrue("the torch shows its picture on the screen", Screens.onScreen(torch) && torch.width > 0 && torch.height > 0 && torch.drawable != null)
        Screens.touch(torch)
        assertTrue("a finger on it lights the torch", Screens.waitFor(3_000) { (scan.flashOn && shadowOf(torch.drawable).createdFromResId == R.drawable.ic_flash_light_full).takeIf { it } } == true)
        assertNull("驗證中 shows before a scan", Screens.find(scan.requireView()) { it is TextView && it.text.toString() == "驗證中" && it.isShown })
        val read = cameraReader()
        read(LEFT)
        val dialog = Screens.waitFor { ShadowDialog.getLatestDialog() as? WinningDialog }
        assertEquals("AB20683145", dialog!!.winningList.single().inv_num)
        dialog.dismiss()
        assertEquals("恭喜中頭獎！獎金 200000 元", Screens.waitFor { shown(R.id.tv_scan_result) })
        Screens.tap(Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.dialog_description_ok_btn) }) // the first scan's tutorial, read
        // The same invoice again (a harmless mistake): the stand-in's refusal shows; confirming it reopens scanning.
        read(LEFT)
        val refusal = Screens.waitFor { Screens.containing("此發票已登錄過") }
        assertNotNull("the repeat is refused", refusal)
        Screens.tap(Screens.find(refusal!!.rootView) { it is TextView && it.text.toString() == "確定" })
        // An invoice of the drawn period that wins nothing: its own result replaces the last one.
        read(LEFT.replace("AB20683145", "AB13572468"))
        assertEquals("未中獎", Screens.waitFor { shown(R.id.tv_scan_result)?.takeIf { it == "未中獎" } })
        // Back on Home by a finger on the scanner's way back (its toolbar's arrow), both scanned invoices are among today's invoices to feed.
        Screens.touchNavigation(scan.requireView(), R.id.mt_toolbar, R.drawable.back_bar_btn_icon)
        assertEquals("2", Screens.waitFor { shown(R.id.tv_feed_inv_count) })
    }

    /** On a scanned invoice: a QR's buyer field of 00000000 names no buyer, so the invoice's detail (from the Invoices tab) donates it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aScannedInvoiceWithNoBuyerIsDonated() {
        Member.signIn("0912055501")
        val scan = openScanner()
        val day = LocalDate.now().let { "%03d%s".format(it.year - 1911, it.format(DateTimeFormatter.ofPattern("MMdd"))) }
        cameraReader()(LEFT.replace("AB20683145" + "1140520", "MB55501234$day").replace("00000064" + "00000069", "00000058" + "00000058")) // $88, buyer 00000000
        Screens.waitFor { shown(R.id.tv_scan_result) }
        scan.navigateBack()
        val main = scan.requireActivity()
        Screens.waitFor { main.findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        Screens.tap(Screens.waitFor { Screens.containing("55501234") })
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup()
        Screens.tap(detail.get().findViewById(R.id.back_button)) // the detail's menu
        val donate = Screens.waitFor { Screens.withText(main.getString(R.string.invoice_menu_donate)) }
        assertNotNull("the menu offers 捐贈發票", donate)
        Screens.tap(donate)
        Screens.tap(Screens.waitFor { Screens.withText("創世社會福利基金會") })
        Screens.tap(Screens.waitFor { Screens.withText(main.getString(R.string.love_code_confirm)) })
        assertNotNull("the donation is confirmed", Screens.waitFor { Screens.containing("已將發票捐贈給「創世社會福利基金會」") })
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
        val end = System.currentTimeMillis() + 10_000 // while the decode thread starts its looper (a frame before its handler is dropped)
        while (surface.mHandler?.let { ReflectionHelpers.getField<Any?>(ReflectionHelpers.getField<Any>(it, "thread"), "mHandler") } == null && System.currentTimeMillis() < end) Thread.sleep(10)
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

        /** MainActivity's Home as Splash opens it, a back camera allowed, and its scan button tapped: the scanner it opens. */
        fun openScanner(): ScanInvoiceFragment {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
            shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .apply { for (halFormat in listOf(0x21, 0x22, 0x23)) addOutputSize(halFormat, Size(1280, 720)) }.build()) // blob (JPEG), private, YUV
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", camera)
            val activity = openHome() as MainActivity
            val button = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_scan_invoice) } }!!
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            button.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            return Screens.waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ScanInvoiceFragment>().firstOrNull() }!!
        }

        /**
         * The camera's reads, a QR text at a time (two seconds apart, as a hand moves on): handed to the
         * analyzer that the scanner bound to the camera (CameraBindCallback), at the point where its
         * decoder (ML Kit, a Play services module that the host lacks) reports a QR code.
         */
        fun cameraReader(): (String) -> Unit {
            val analyzer = Screens.waitFor { ShadowImageAnalysis.analyzer }!!
            val handler = ReflectionHelpers.getField<(String, BarcodeOutlineGraphic) -> Unit>(analyzer, "resultHandler")
            val overlay = ReflectionHelpers.getField<GraphicOverlay>(analyzer, "graphicOverlay")
            return { text -> Screens.waitFor(2_100) { null }; for (t in listOf(text, "**牛奶:1:105")) handler(t, BarcodeOutlineGraphic(overlay, null)) }
        }
    }

    /** The camera's use case: keeps the analyzer the scanner sets, to which the host's camera has no frames to hand. */
    @Implements(ImageAnalysis::class)
    class ShadowImageAnalysis {
        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            Companion.analyzer = analyzer
        }

        companion object {
            var analyzer: ImageAnalysis.Analyzer? = null
        }
    }
}
