package galdenia.mtel.loyalty.fragment.niq_barcode

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.popup.BarcodeAnalyzerResult
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.utils.NotificationRouter
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Job 30: page I1 (as a push opens it) shows the member's product from its invoice pool; a tap opens the scan
 * step, the scanner's reading is adopted after three frames, and "送出" uploads the barcode with its frame. The
 * result page shows the reward, the upload records show the product, under review, with its reward, and the
 * announcement shows. The camera and ML Kit are the host's part: the test hands the analyzer's result callback
 * (the one the scan step registers) the decoded barcode.
 */
@RunWith(RobolectricTestRunner::class)
class NIQBarcodeCollectTest {

    private fun <T : Fragment> shown(page: NIQBarcodeCollectActivity, type: Class<T>): T? =
        page.supportFragmentManager.findFragmentById(R.id.navHostContainerView)!!.childFragmentManager.fragments
            .filterIsInstance(type).firstOrNull { it.isResumed }

    private fun tap(view: View) {
        val card = Rect().also { (view.parent as View).findViewById<View>(R.id.card_view).getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (view.parent as View).dispatchTouchEvent(MotionEvent.obtain(time, time, action, card.exactCenterX(), card.exactCenterY(), 0))
        }
    }

    @Test
    fun uploadedBarcodeShowsItsRewardAndRecord() {
        Member.signIn("0912000030")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("I1") }, app)
        val page = Robolectric.buildActivity(NIQBarcodeCollectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val product = Screens.waitFor { Screens.withText("怪獸牌 高纖燕麥奶 290ml") }
        assertNotNull("the pool's product shows", product)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tap(product!!)
        val scan = Screens.waitFor { shown(page, NIQScanStepFragment::class.java) }
        assertNotNull("the scan step opens", scan)
        val frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888)
        repeat(3) { BarcodeResultFunction(scan!!)(BarcodeAnalyzerResult("4712345678900", "EAN_13", frame)) }
        assertNotNull("the reading shows", Screens.waitFor { Screens.withText("4-712345-678900") })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.withText("送出")!!.performClick()

        assertNotNull("the result page shows the reward", Screens.waitFor { Screens.withText("感謝你幫怪獸認識新商品") })
        assertNotNull("the backend took the upload", Backend.log.firstOrNull { it.startsWith("NIQ UPLOAD") })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.withText("確定")!!.performClick()
        assertNotNull("the records show the upload under review", Screens.waitFor { Screens.withText("審核中") })
        assertNotNull("with its reward", Screens.withText("怪獸幣 x 10"))
        assertNotNull("and, with a record now, the campaign's announcement shows", Screens.waitFor { Screens.withText("商品條碼收集開跑") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
