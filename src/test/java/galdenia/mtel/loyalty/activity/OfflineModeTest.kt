package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A member whose checkOffline answer says simple mode runs offline; a page that stops
 * offline (the store, F01-1) leaves the main screen on home. Normal members run online.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineModeTest {

    @Test
    fun simpleModeRunsOfflineAndStopsTheStore() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0966000111") // the stand-in serves this member in simple mode
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))
        assertNotNull("the app runs offline", Screens.waitFor { AppPrefs.isOfflineMode(app).takeIf { it } })
        assertTrue(Backend.log.any { it.startsWith("POST /v1/app/checkOffline -> 2000") })

        val intent = Intent(app, MainActivity::class.java).putExtra("page", "F01-1").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertNotNull("home shows", Screens.waitFor { main.getCurrentFragment() as? NewHomeFragment })
        Screens.waitFor(2_000) { null }
        assertEquals("the store stays closed", NewHomeFragment::class.java, main.getCurrentFragment()?.javaClass)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun simpleModeCarrierCardsShowAndAreSentBackInNormalMode() {
        // A simple-mode member opens More -> 手機條碼 (page 52): the government's cards of the
        // carrier show (the resend queue keeps them); once the mode check finds normal mode, Home sends what was queued
        // (syncCarrierWithMOFInfo) and plays the leave-offline card.
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn("0966000701") // carrier /OFF7001, in simple mode at start, normal at the running app's mode check
        app.getSharedPreferences(app.packageName, 0).edit().putString("CARD_ENCRYPT", "Off70001").commit() // the carrier's verify code this phone keeps
        val network = app.getSystemService(ConnectivityManager::class.java) // the phone is online; simple mode is the service's
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, Screens.runUntilNextScreen(splash, app.getString(R.string.all_confirm))).setup()
        assertTrue("the app runs offline", AppPrefs.isOfflineMode(app))
        main.get().findViewById<View>(R.id.navigation_more).performClick()
        val banner = Screens.waitFor { main.get().findViewById<View>(R.id.offline_banner)?.takeIf { it.hasOnClickListeners() } }!!
        assertTrue("More's offline banner shows", banner.width > 0 && banner.height > 0 && Screens.onScreen(banner))
        ShadowChoreographer.setPaused(true) // frames come as the clock goes on, as on a device: the hint shows its 4 s
        Screens.touch(banner)
        assertNotNull("a finger on it shows the invite hint", Screens.waitFor { main.get().findViewById<View>(R.id.layout_qmon_offline)?.takeIf { it.isShown } })
        ShadowChoreographer.setPaused(false)
        Screens.tap(Screens.waitFor { main.get().findViewById<View>(R.id.cl_more_carrier_card)?.takeIf { it.hasOnClickListeners() } })
        val page = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!)
        main.pause()
        page.setup()
        assertNotNull("the carrier's cards show", Screens.waitFor { Screens.withText("離線悠遊卡") })
        assertTrue(Backend.log.any { it.startsWith("POST /v1/einvoice/qryCarrierAgg -> 2000") })
        page.pause().stop().destroy()
        main.resume()
        main.get().findViewById<View>(R.id.navigation_home).performClick()
        Workers.start(app, InvoiceMonsterApplication.checkApiStatusWorkRequest2) // the mode check, once its delay is over
        assertNotNull("the queued cards reach the backend", Screens.waitFor { Backend.log.lastOrNull { it.startsWith("POST /v1/nightRun/syncCarrierWithMOFInfo -> 2000") } })
        assertNotNull("the leave-offline card shows", Screens.waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.popupLayout) != null } }) // (it closes when its animation ends)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun cardsQueuedWhileTheBackendIsDownGoOutAtTheNextReturnToNormalMode() {
        // As above, but the backend is down (503) at the first return to normal mode: the queued cards go out at the
        // next one (the next start, in simple mode again).
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn("0966000702") // carrier /OFF7002, whose first card sync the stand-in answers 503
        app.getSharedPreferences(app.packageName, 0).edit().putString("CARD_ENCRYPT", "Off70002").commit()
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        fun start() = Robolectric.buildActivity(MainActivity::class.java, Screens.runUntilNextScreen(Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get(), app.getString(R.string.all_confirm))).setup()
        var main = start()
        main.get().findViewById<View>(R.id.navigation_more).performClick()
        Screens.tap(Screens.waitFor { main.get().findViewById<View>(R.id.cl_more_carrier_card)?.takeIf { it.hasOnClickListeners() } })
        val page = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!)
        main.pause()
        assertNotNull("the carrier's cards show", page.setup().let { Screens.waitFor { Screens.withText("離線一卡通") } })
        page.pause().stop().destroy()
        main.resume().get().findViewById<View>(R.id.navigation_home).performClick()
        val sent = Backend.log.size
        Workers.start(app, InvoiceMonsterApplication.checkApiStatusWorkRequest2)
        assertNotNull(Screens.waitFor { Backend.log.drop(sent).firstOrNull { it.endsWith("syncCarrierWithMOFInfo -> 503") } })
        Screens.waitFor(2_000) { null }
        main.pause().stop().destroy()
        main = start()
        assertTrue("the app runs offline again", AppPrefs.isOfflineMode(app))
        Workers.start(app, InvoiceMonsterApplication.checkApiStatusWorkRequest2)
        assertNotNull("the queued cards reach the backend", Screens.waitFor { Backend.log.drop(sent).lastOrNull { it.startsWith("POST /v1/nightRun/syncCarrierWithMOFInfo -> 2000") } })
    }

    @Test
    fun normalMembersRunOnlineAndASecondMemberGetsItsOfflineKey() {
        val app = RuntimeEnvironment.getApplication()
        for (phone in listOf("0955300301", "0955300302")) { // two members on one device: the second one's stored offline key is not its own
            Member.signIn(phone)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            assertEquals(1, Screens.startScreens(splash, app.getString(R.string.all_confirm)).size)
            assertFalse("$phone runs online", AppPrefs.isOfflineMode(app))
        }
        val calls = Backend.log.filter { it.startsWith("POST /v1/app/checkOffline ") }.takeLast(2).map { it.substringAfter("-> ") }
        assertEquals("a rejected offline key is fetched anew and the check retried",
            listOf("5403 (offline key)", "2000 (offline key)"), calls)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
