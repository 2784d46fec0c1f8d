package galdenia.mtel.loyalty.activity

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreFragment
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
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
 * The main screen, opened as Splash opens it, shows the member's cover banner (stand-in
 * getBannerV2), then, once it is closed, the member's broadcast, and its five bottom tabs and switches between them; once the API-status check the app
 * starts with answers simple mode (stand-in v2/sys/appModeSwitch), the invoice, store and explore tabs
 * show their offline icons and a tap on one shows the service-error dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomTabsSwitchAndLockedTabsShowTheDialog() {
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        Member.signIn("0966000333") // the stand-in has a cover banner for this member and serves it in simple mode
        val intent = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("首頁", "發票", "商店", "探索", "更多"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        val home = Screens.waitFor { main.getCurrentFragment() as? NewHomeFragment }
        assertNotNull("home opens first", home)
        val banner = Screens.waitFor { home!!.coverBannerDialog?.takeIf { it.isShowing } }
        assertNotNull("the cover banner shows", banner)
        banner!!.dismiss()
        // Closing the cover lets Home's pop-up queue go on: the member's broadcast shows.
        assertNotNull("a broadcast after the cover", Screens.waitFor { Screens.withText("週末雙倍金幣") })

        nav.selectedItemId = R.id.navigation_store
        assertNotNull("the store tab opens", Screens.waitFor { main.getCurrentFragment() as? StoreFragment })
        nav.selectedItemId = R.id.navigation_invoice
        assertNotNull("the invoices tab opens", Screens.waitFor { main.getCurrentFragment() as? InvoiceListFragment })
        nav.selectedItemId = R.id.navigation_task
        assertNotNull("the explore tab opens", Screens.waitFor { main.getCurrentFragment() as? ExploreMainFragment })
        nav.selectedItemId = R.id.navigation_more
        assertNotNull("the more tab opens", Screens.waitFor { main.getCurrentFragment() as? MoreV2Fragment })
        nav.selectedItemId = R.id.navigation_home
        assertNotNull("home opens again", Screens.waitFor { main.getCurrentFragment() as? NewHomeFragment })

        val check = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SYNC_CHECK_API_STATUS").get().firstOrNull()
        assertEquals("the app's start queues the API-status check", WorkInfo.State.ENQUEUED, check?.state)
        Workers.start(app, InvoiceMonsterApplication.checkApiStatusWorkRequest2) // as the system does once its delay is over
        assertEquals(false, Screens.waitFor { main.mainViewModel!!.flag.value })
        assertEquals("the store tab shows its offline icon", R.drawable.bot_nav_store_offline, shadowOf(nav.menu.findItem(R.id.navigation_store).icon).createdFromResId)
        nav.selectedItemId = R.id.navigation_store
        assertNotNull("a locked tab shows the dialog", Screens.waitFor { Screens.withText(app.getString(R.string.JsServiceErrorContent)) })
        assertTrue("and home stays", main.getCurrentFragment() is NewHomeFragment && nav.selectedItemId == R.id.navigation_home)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
