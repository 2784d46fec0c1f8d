package galdenia.mtel.loyalty.activity

import android.content.Intent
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
 * Job 60 (G06-2): the winning-money transfer page, opened as a push opens it (NotificationRouter), checks the
 * member's carrier with the stand-in and, the carrier being bound, hands over to the e-invoice portal's transfer page.
 */
@RunWith(RobolectricTestRunner::class)
class WinningMoneyTransferTest {
    @Test
    fun boundCarrierGoesToThePortalsTransferPage() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001") // the seed's member with a bound carrier
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("G06-2") }, app)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CarrierApplyActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(CarrierApplyActivity::class.java, opened).setup().get()
        val next = Screens.waitFor { shadowOf(page).nextStartedActivity } ?: error("nothing opened: " + Screens.roots().map { Screens.texts(it) })
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main", next.dataString)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
