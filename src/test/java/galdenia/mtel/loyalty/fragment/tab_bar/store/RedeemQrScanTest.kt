package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 39: page F11-5 (as a push opens it) opens the QR redeem scanner (AnyActivity 31) with its prompt;
 * the camera is the host's part, so the decoded text is handed in: a voucher ("V…") code is refused
 * here, a coupon ("C…") code goes on to the SecuX payment dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemQrScanTest {

    @Test
    fun scannedCodesAreRoutedByTheirPrefix() {
        Member.signIn("0912000001")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("page", "F11-5").putExtra("event", 1)).setup()
        val page = Screens.waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AnyActivity::class.java.name }
        }!!
        val scanner = Robolectric.buildActivity(AnyActivity::class.java, page).setup().get()
        assertNotNull("the scanner asks for the store's code", Screens.waitFor { Screens.withText("請洽店家取得優惠QRcode\n掃描完成即可領取獎勵") })
        val fragment = scanner.supportFragmentManager.fragments.filterIsInstance<RedeemQrScanFragment>().single()
        val decoded = { text: String -> Bundle().apply { putByteArray("ResBytes", text.toByteArray()) } }

        fragment.GetResult(decoded("""{"code":"V100"}"""))
        assertNotNull("a voucher code is not a coupon", Screens.waitFor { Screens.withText("非現金") })
        fragment.GetResult(decoded("""{"code":"C100","payCode":"0a1b2c","deviceId":"SX01"}"""))
        assertNotNull("a coupon code opens the payment dialog", Screens.waitFor { Screens.withText("開啟定位服務") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
