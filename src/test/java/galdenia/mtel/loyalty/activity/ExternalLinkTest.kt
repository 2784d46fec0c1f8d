package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.webkit.WebView
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideAppNavigator
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: external link pages J02 (in-app web page, showing the link) and J03 (browser) resolved by v2/collect/externalLink; an unknown link is refused. */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkTest {

    @Test
    fun externalLinksOpenTheWebPageOrTheBrowser() {
        Member.signIn("0912000011")
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 1)).setup().get()
        val url = "https://www.example.com/loyalty/reward/taipei-parking"

        CarrierGuideAppNavigator.navigateToPaymentGuideReward(host, "taipei-parking")
        val web = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertNotNull("J02 opens a page", web)
        assertEquals(WebActivity::class.java.name, web!!.component?.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        val webView = Screens.waitFor { Screens.find(page.window.decorView) { it is WebView } as WebView? }
        assertEquals("the page shows the link's URL", url, shadowOf(webView).lastLoadedUrl)

        host.openExternalLink(FcmDestination().apply {
            setPage_no(NotificationPageNo.EXTERNAL_LINK_BROWSER_J03)
            setStr_param("taipei-parking")
        }, ExternalLinkTaEvent())
        val browser = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals(url, browser.dataString)

        CarrierGuideAppNavigator.navigateToPaymentGuideReward(host, "no-such-link")
        // The stand-in answers an unknown link with 4404, which the app's error dialog shows (its code apart).
        assertNotNull("an unknown link says so", Screens.waitFor(30_000) { Screens.withText("查無連結") })
        assertNull("and opens nothing", shadowOf(host).nextStartedActivity)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
