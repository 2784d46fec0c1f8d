/*
 * Opens CommonWebFragment's page through openFcmDestination from a host AnyActivity, then builds
 * whichever activity the started intent names and finds its WebView. Both tests fetch the bridge
 * object from Robolectric's shadow WebView and invoke its methods by reflection with one JSON
 * string, as page script would. The first test checks the loaded URL, universal's replies and
 * errors, that the served script's bridge calls all exist as annotated methods, event recording,
 * transfer's started page and closeHandler finishing the page. The second checks that an event-4
 * transfer starts a browser view.
 */
package galdenia.mtel.loyalty.fragment.webview

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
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

/**
 * A web page (A02, routed by openFcmDestination to CommonWebFragment) loads its URL and
 * answers the page's "qmonster" bridge, the stand-in serving the page: universal asks the backend, recordMemberEvent
 * records the page's event, transfer opens the page it names, closeHandler closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebPageTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    @Test
    fun webPageLoadsItsUrlAndAnswersItsBridge() {
        val app = RuntimeEnvironment.getApplication()
        // signIn returns the member id, which the universal requests carry in their bodies.
        val memberId = Member.signIn("0912000061")
        val host = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 64)).setup().get()
        // Backend.start returns the base URL the page address is built on; it is called again here
        // only for that value.
        val url = Backend.start() + "/web/bill-guide.html"
        AppPrefs.openFcmDestination(host, 1, FcmDestination().apply { setPage_no("A02"); setUrl(url); setTitle("繳費說明") })
        // waitFor retries until the host records a started activity; the !! fails the test if none
        // arrives.
        val opened = Screens.waitFor { shadowOf(host).nextStartedActivity }!!
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup().get()
        val webView = Screens.waitFor { Screens.find(page.window.decorView) { it is WebView } } as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface("qmonster")
        // Looks up the bridge's public method taking one String and invokes it; the result is
        // untyped, so universal's answer is cast.
        fun call(name: String, arg: String) = bridge.javaClass.getMethod(name, String::class.java).invoke(bridge, arg)
        val answer = call("universal", """{"requestID":"r1","requestURL":"/member/billPaymentPage","requestBody":{"member_id":"$memberId","access_token":""}}""") as String
        // The whole answer is the failure message, so a mismatch prints the reply; requestID r1
        // must be echoed back.
        assertTrue(answer, answer.contains("\"requestID\":\"r1\"") && answer.contains("\"payment_cnt\":0"))
        call("universal", """{"requestID":"r2","requestURL":"/invoice/actCompleteInvoiceList","requestBody":{"member_id":"$memberId","act_id":999}}""")
        // act_id 999 is refused by the backend, and the app shows that refusal's message on
        // screen.
        assertNotNull("a refused call shows its error", Screens.waitFor { Screens.containing("查無此活動") })

        // The page is the stand-in's: each bridge call its script makes is one the app's bridge answers.
        val script = java.net.URL(url).readText()
        // Captures each identifier written as qmonster.name( in the script; toSet drops repeats,
        // so only the set of names is compared.
        val calls = Regex("qmonster\\.(\\w+)\\(").findAll(script).map { it.groupValues[1] }.toSet()
        assertEquals(setOf("transfer", "closeHandler", "recordMemberEvent", "getMemberID", "universal"), calls)
        // Only methods annotated JavascriptInterface are reachable from page script, so each name
        // must match one.
        assertTrue(calls.all { n -> bridge.javaClass.methods.any { it.name == n && it.isAnnotationPresent(JavascriptInterface::class.java) } })
        // Counts earlier successes first, so only a new one satisfies the wait: with 2 logged, it
        // waits for a third.
        val events = Backend.log.count { it.startsWith("POST /v2/member/recordMemberEvent -> 2000") }
        call("recordMemberEvent", """{"ta_channel":"web","ta_channel_id":61,"event":"bill_guide_view"}""")
        assertNotNull("the page's event is recorded", Screens.waitFor { Backend.log.count { it.startsWith("POST /v2/member/recordMemberEvent -> 2000") }.takeIf { it > events } })

        call("transfer", """{"event":1,"act_transfer":{"page_no":"E03"}}""")
        // Page E03 must start an AnyActivity of type 26; the default 0 makes a missing extra fail.
        assertEquals(26, Screens.waitFor { shadowOf(page).nextStartedActivity }!!.getIntExtra("type", 0))

        call("closeHandler", "")
        // takeIf yields null until the page is finishing, so waitFor keeps polling; comparing with
        // true also fails on a timeout's null.
        assertTrue("the page closes", Screens.waitFor { page.isFinishing.takeIf { it } } == true)
    }

    /** The bridge's transfer of an event-4 external link (J03), which passes no event, opens the link in the browser. */
    @Test
    fun transferOpensAnExternalLink() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000061")
        val host = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 64)).setup().get()
        AppPrefs.openFcmDestination(host, 1, FcmDestination().apply { setPage_no("A02"); setUrl(Backend.start() + "/web/bill-guide.html"); setTitle("繳費說明") })
        val opened = Screens.waitFor { shadowOf(host).nextStartedActivity }!!
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup().get()
        val bridge = shadowOf(Screens.waitFor { Screens.find(page.window.decorView) { it is WebView } } as WebView).getJavascriptInterface("qmonster")
        // The str_param is the only part of the link the app receives; the asserted address ends
        // with it.
        bridge.javaClass.getMethod("transfer", String::class.java).invoke(bridge, """{"event":4,"act_transfer":{"page_no":"J03","str_param":"taipei-parking"}}""")
        val link = Screens.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals("https://www.example.com/loyalty/reward/taipei-parking", link?.dataString)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
