package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * A Taiwan water bill (fee type 8) is paid on the web page the stand-in serves (opened from the
 * hub's water page as AnyActivity 10); the history lists it and its row opens page 95 with the payment.
 */
@RunWith(RobolectricTestRunner::class)
class PayHistoryWebPaymentTest {
    @Test
    fun webPaymentOpensItsDetailPage() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000095")
        val hub = open(Intent(app, AnyActivity::class.java).putExtra("type", 64).putExtra("title", "生活繳費"))
        val web = next(next(hub, R.id.more_fun_service_water_fee), R.id.taiwan_water_layout)
        val url = web.intent.getStringExtra("url")!!
        val page = Screens.waitFor { Screens.find(web.window.decorView) { it is WebView } } as WebView
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // The member fills in and sends the page's form (Robolectric's web view runs no page, so it is posted as the page would).
        val form = url.substringAfter('?') + "&account=0123456789012&nickname=" + URLEncoder.encode("家裡水費", "UTF-8") + "&amount=455"
        val post = URL(url.substringBefore("paybill.html") + "pay").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, post.responseCode)

        val history = next(hub, R.id.more_fun_service_history)
        val row = Screens.waitFor { Screens.find(history.window.decorView) { it is TextView && it.text.toString() == "台灣自來水費" } }
        val detail = open(Screens.waitFor { generateSequence(row!!) { it.parent as? View }.first(View::hasOnClickListeners).performClick(); shadowOf(history).nextStartedActivity }!!)
        assertEquals(95, detail.intent.getIntExtra("type", 0))
        assertEquals("0123456789012", Screens.waitFor { detail.findViewById<TextView>(R.id.tv_pay_account_number_data).text.toString().ifEmpty { null } })
        assertEquals(listOf("家裡水費", "455 元"), listOf(R.id.tv_pay_nickname_data, R.id.tv_pay_money_data).map { detail.findViewById<TextView>(it).text.toString() })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
