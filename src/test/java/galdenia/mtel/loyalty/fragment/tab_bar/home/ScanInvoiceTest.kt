package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.Manifest
import android.view.View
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
import org.junit.Assert.assertNotNull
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
