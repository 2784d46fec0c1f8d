/*
 * Checks that two links on the More tab lead to pages the test Backend serves. The test signs a
 * member in, opens the More tab, taps each link and reads the Intent the tap starts. The transfer
 * form opens as a browser view of a Backend URL. The payment link opens as an in-app page given by
 * a "url" extra, whose HTML is fetched over HTTP.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The More tab's web pages: the account transfer form (getAccountTransferFormUrl) opens in the browser,
 * and 約定扣款與帳單繳費 opens its web payment page (fee type 7) in the app; the stand-in serves both pages.
 */
@RunWith(RobolectricTestRunner::class)
class MoreWebLinksTest {
    @Test
    fun moreTabOpensTheTransferFormAndTheWebPaymentPage() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000007")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping

        // Clicks the view, then drains the activities started since then and returns the first one
        // carrying either a data URI or a "url" extra, so that other started intents are skipped.
        fun tap(id: Int): Intent {
            Screens.waitFor { main.findViewById<View>(id) }!!.performClick()
            return Screens.waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.data != null || it.hasExtra("url") } }!!
        }
        val form = tap(R.id.tv_more_transfer_account)
        assertEquals(Intent.ACTION_VIEW, form.action)
        // Backend.start()'s returned string is the base that the browser link must begin with.
        assertTrue(form.dataString!!, form.dataString!!.startsWith(Backend.start() + "/web/account-transfer.html?"))
        assertTrue(URL(form.dataString).readText().contains("帳號轉移申請"))

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val pay = tap(R.id.tv_more_donate)
        // The in-app page is chosen by the "type" extra; 0 is the default when the extra is
        // missing, so a missing extra fails this check.
        assertEquals(10, pay.getIntExtra("type", 0))
        assertTrue(URL(pay.getStringExtra("url")).readText().contains("<form method=\"post\" action=\"pay\">"))
    }

    companion object {
        /**
         * Runs once before any test in the class, so that every tap above reaches a running
         * Backend.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
