package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.webkit.WebView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideAppNavigator
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Push
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.utils.NotificationRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * A push G11 opens the carrier guide; its result's 立即歸戶 resolves the reward page of the app's location slug
 * (J02, v2/collect/externalLink) and opens it in the web page; a web page's bridge asks for its links the same way (J03
 * opens the browser, J02 the web page); an unknown link is refused. An E02 push opens its mission's page;
 * one for an unknown act shows its error. A pushed web page closes by its toolbar's close icon.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkTest {

    @Test
    fun theGuideResultOpensTheRewardPageAndUnknownLinksAreRefused() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001") // the seed's member with carrier /ABC1234
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("G11") }, app)
        val host = Robolectric.buildActivity(CarrierGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Screens.tap(Screens.waitFor { host.findViewById<View?>(R.id.tv_start) })
        Screens.tap(Screens.waitFor { Screens.withText("LINE Pay") })
        Screens.tap(host.findViewById(R.id.tv_next))
        Screens.tap(Screens.waitFor { Screens.withText("momo 點數") })
        Screens.tap(Screens.waitFor { host.findViewById<View?>(R.id.rv_memberships)?.let { host.findViewById(R.id.tv_next) } })
        Screens.tap(Screens.waitFor { Screens.withText(app.getString(R.string.carrier_guide_result_cta)) })
        val web = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertNotNull("J02 opens a page", web)
        assertEquals(WebActivity::class.java.name, web!!.component?.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        val webView = Screens.waitFor { Screens.find(page.window.decorView) { it is WebView } as WebView? }
        assertEquals("the page shows the link's URL", "https://www.example.com/loyalty/reward/default", shadowOf(webView).lastLoadedUrl)
        val resolved = Backend.log.count { it.startsWith("POST /v2/collect/externalLink -> 2000") }

        // A web page (A02, the stand-in's) asks through its bridge for the link of its buttons: J03 in the browser, J02 in the app.
        val url = Backend.start() + "/web/reward-links.html"
        AppPrefs.openFcmDestination(host, 1, FcmDestination().apply { setPage_no("A02"); setUrl(url) })
        val links = Robolectric.buildActivity(WebActivity::class.java, Screens.waitFor { shadowOf(host).nextStartedActivity }).setup().get()
        val bridge = shadowOf(Screens.waitFor { Screens.find(links.window.decorView) { it is WebView } as WebView? }).getJavascriptInterface("qmonster")
        val taps = Regex("qmonster\\.transferClickHandler\\(JSON\\.stringify\\((.+?)\\)\\)'").findAll(URL(url).readText()).map { it.groupValues[1] }.toList()
        val opened = taps.map { tap ->
            bridge.javaClass.getMethod("transferClickHandler", String::class.java).invoke(bridge, tap)
            Screens.waitFor { shadowOf(links).nextStartedActivity }
        }
        assertEquals(Intent.ACTION_VIEW, opened[0]!!.action)
        assertEquals("https://www.example.com/loyalty/reward/taipei-parking", opened[0]!!.dataString)
        assertEquals(WebActivity::class.java.name, opened[1]!!.component?.className)
        assertEquals(2, Backend.log.count { it.startsWith("POST /v2/collect/externalLink -> 2000") } - resolved)

        CarrierGuideAppNavigator.navigateToPaymentGuideReward(host, "no-such-link")
        // The stand-in answers an unknown link with 4404, which the app's error dialog shows (its code apart).
        assertNotNull("an unknown link says so", Screens.waitFor(30_000) { Screens.withText("查無連結") })
        assertNull("and opens nothing", shadowOf(host).nextStartedActivity)

        // An E02 push opens its mission's page, with the act's detail from the stand-in (v2/invoice/activityDescription).
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("E02"); setAct_id(301) }, host)
        val mission = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(AnyActivity::class.java.name, mission?.component?.className)
        val detail = mission!!.getParcelableExtra<TransferParentClass>("parcelKey")!!.childClass as PageNoChildClass.ExploreMissionPageE02
        assertEquals("立即登錄發票", detail.btnText)
        assertEquals("https://www.example.com/loyalty/act/301", detail.url)

        // An E02 push for an act the stand-in doesn't know (4404) shows its error and the app stays.
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("E02"); setAct_id(999) }, host)
        assertNotNull("an unknown act says so", Screens.waitFor(30_000) { Screens.withText("查無此活動") })
        assertFalse("and the app stays", host.isFinishing)
    }

    /** A02 pushed (a page of our own, extras) or routed (its parcel): the close icon shows beside the title, and a finger on it closes the page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPushedWebPageClosesByItsIcon() {
        Member.signIn("0912000001")
        val url = Backend.start() + "/web/reward-links.html"
        val main = Robolectric.buildActivity(MainActivity::class.java, Push.tap("alertTitle" to "集點", "alertMsg" to "集點",
            "transfer" to """{"batch_no":7,"event":1,"destination":{"page_no":"A02","url":"$url"}}""")).setup().get()
        val pushed = Screens.waitFor { shadowOf(main).nextStartedActivity }
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("A02"); setUrl(url); setTitle("集點活動") }, main)
        for ((web, title) in listOf(pushed to "網頁", Screens.waitFor { shadowOf(main).nextStartedActivity } to "集點活動")) {
            val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
            val close = Screens.find(page.binding.toolbar) { it is ImageButton && it.drawable != null }
            val words = Screens.find(page.binding.toolbar) { it is TextView && it.text == title }
            val (c, w) = listOf(close, words).map { v -> Rect().also { v?.getGlobalVisibleRect(it) } }
            assertTrue("$title: the close icon shows beside the title", close != null && Screens.onScreen(close) && words != null && Screens.onScreen(words) && !Rect.intersects(c, w))
            Screens.touch(close!!)
            assertNotNull("$title: a finger on it closes the page", Screens.waitFor { page.isFinishing.takeIf { it } })
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
