/*
 * Puts the app offline and checks what happens to a scan there. Splash runs for a member whose
 * account makes it switch to offline mode, and the test waits until AppPrefs reports that mode. It
 * then reuses ScanInvoiceTest's openScanner and cameraReader, whose ShadowImageAnalysis catches
 * the scanner's analyzer. One QR text with its own invoice number goes through that analyzer. The
 * scan must be stored as a pending Room record and show the no-winning-numbers message, and no
 * scanInvoiceQRV3 request may appear in Backend.log.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceTest.Companion.LEFT
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceTest.Companion.cameraReader
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceTest.Companion.openScanner
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Offline: a scanned e-invoice is kept in Room (offline_qr_code_inv_record) for the later sync, and nothing is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanInvoiceTest.ShadowImageAnalysis::class])
class ScanInvoiceOfflineTest {

    @Test
    fun offlineTheScanIsKeptInRoom() {
        val app = RuntimeEnvironment.getApplication()
        // The scan beeps go through MediaPlayer, which under Robolectric needs media info for its
        // sources.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Member.signIn("0966000111") // served in simple mode: Splash turns the app offline
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        // takeIf turns false into null, so waitFor keeps waiting until the offline flag is true.
        assertNotNull(Screens.waitFor { AppPrefs.isOfflineMode(app).takeIf { it } })
        val scan = openScanner()
        // Only requests logged after this mark count for the final check.
        val sent = Backend.log.size
        // The invoice number inside LEFT is replaced, and the rest of the QR text stays unchanged.
        cameraReader()(LEFT.replace("AB20683145", "AB11112222"))
        // runBlocking runs the DAO query from the test thread. firstOrNull stays null until a
        // pending record exists.
        val kept = Screens.waitFor { runBlocking { scan.getViewModel().offlineInvSyncRepository.offlineQrCodeInvRecordDao.getPending() }.firstOrNull() }
        assertEquals("AB11112222", kept!!.invNum)
        // With no winning numbers held offline, the scanner says it can't check the prize yet.
        assertNotNull(Screens.waitFor { Screens.withText(app.getString(R.string.no_wining_title)) })
        assertFalse(Backend.log.drop(sent).any { it.contains("scanInvoiceQRV3") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
