/*
 * The test drives Splash to simple mode, then stores a barcode and routes a G06-2 push. It builds
 * the page the router started and taps its secondary button, expecting a browser view of the
 * portal's transfer page. Offline mode is awaited before the push is routed, so the page opens
 * while the app is in simple mode.
 */
package galdenia.mtel.loyalty.activity

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.utils.NotificationRouter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The winning-money transfer page (G06-2), opened as a push opens it (NotificationRouter), hands a
 * member holding a barcode to the e-invoice portal's transfer page while the stand-in runs the app in simple mode.
 */
@RunWith(RobolectricTestRunner::class)
class WinningMoneyTransferOfflineTest {
    @Test
    fun inSimpleModeTheBarcodeGoesToThePortalsTransferPage() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0966000111")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        // takeIf turns a false flag into null, so waitFor keeps polling until offline mode is on;
        // if the wait gives nothing back, the !! fails the test here.
        Screens.waitFor { AppPrefs.isOfflineMode(app).takeIf { it } }!!
        AppPrefs.setPhoneBarcode(app, "/ABC1234") // kept from an earlier session
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("G06-2") }, app)
        // nextStartedActivity takes the intent the router started, so the page is built with
        // exactly the extras the push gave it.
        val page = Robolectric.buildActivity(CarrierApplyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<View>(R.id.secondary_button).performClick()
        // The tap's started activity is polled for, since it may come only after queued
        // main-thread work has run.
        val next = Screens.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_VIEW, next?.action)
        assertEquals("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main", next?.dataString)
    }

    /**
     * Both this class and the test application call Backend.start, so start is called more than
     * once per JVM.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
