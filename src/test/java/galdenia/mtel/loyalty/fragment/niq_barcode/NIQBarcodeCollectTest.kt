package galdenia.mtel.loyalty.fragment.niq_barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.BarcodeAnalyzerResult
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.utils.NotificationRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Page I1 (as a push opens it) lists the member's products from its invoice pool. A tap opens the scan
 * step; a reading is adopted after three frames and "送出" uploads it. A barcode that is not the product's is
 * refused (4201) and leads to the photo step, which takes the camera's picture; its "send" uploads the photo and
 * the frame for review, and the result page shows the reward. The product's own barcode is then taken, the upload
 * records, reached by a tap on their tab's word, show the products under review with their reward, and the
 * campaign's announcement shows. The camera, the crop screen and ML Kit are the host's part: the test hands the scan
 * step's analyzer callback the decoded barcode, and answers the camera and the crop screen with a picture file it
 * writes.
 */
@RunWith(RobolectricTestRunner::class)
class NIQBarcodeCollectTest {

    /** The campaign list's row naming name (the list scrolled to it: a screen holds about one row). */
    private fun product(name: String): View? = Screens.scrolledTo(R.id.rv_goodies) { Screens.withText(name) }

    /** Taps a campaign row as a finger does (the row takes a press released inside its card). */
    private fun tapRow(name: String) {
        val row = product(name)!!.parent as View
        press(row, row.findViewById(R.id.card_view))
    }

    /** A finger's press on view's middle, released there, dispatched to target. */
    private fun press(target: View, view: View) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            target.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
    }

    /** Opens the scan step of product name and sends the barcode the analyzer reads three times. */
    /** The member signs in and opens the campaign page (I1) as its push does. */
    private fun openPage(phone: String): NIQBarcodeCollectActivity {
        Member.signIn(phone)
        val app = RuntimeEnvironment.getApplication()
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("I1") }, app)
        return Robolectric.buildActivity(NIQBarcodeCollectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun scanAndSend(page: NIQBarcodeCollectActivity, name: String, barcode: String) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tapRow(name)
        val scan = Screens.waitFor {
            page.supportFragmentManager.findFragmentById(R.id.navHostContainerView)!!.childFragmentManager.fragments
                .filterIsInstance<NIQScanStepFragment>().firstOrNull { it.isResumed }
        }!!
        val frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888)
        repeat(3) { BarcodeResultFunction(scan)(BarcodeAnalyzerResult(barcode, "EAN_13", frame)) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.waitFor { Screens.withText("送出") }!!.performClick()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun uploadWithPhotoShowsItsRewardAndRecord() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val page = openPage("0912000030")
        assertNotNull("the pool's product shows", product("怪獸牌 無糖黑豆漿 450ml"))

        scanAndSend(page, "怪獸牌 無糖黑豆漿 450ml", "4712345678900")
        assertNotNull("another product's barcode is refused", Screens.waitFor { Screens.withText("掃描失敗") })
        Screens.withText("確認送出")!!.performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.waitFor { page.findViewById<View>(R.id.tv_open_camera) }!!.performClick()
        assertNull("before a photo there is nothing to retake", Screens.withText("重新拍攝"))
        for (output in listOf(MediaStore.EXTRA_OUTPUT, "com.yalantis.ucrop.OutputUri")) {
            val request = Screens.waitFor { shadowOf(page).nextStartedActivityForResult }!!
            app.contentResolver.openOutputStream(request.intent.getParcelableExtra<Uri>(output)!!)!!.use {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        }
        assertNotNull("the photo shows", Screens.waitFor { page.findViewById<ImageView>(R.id.iv_camera_image).drawable })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.tap(Screens.withText("送出"))
        assertNotNull("the photo step's upload shows the reward", Screens.waitFor { Screens.withText("感謝你幫怪獸認識新商品") })
        assertNotNull("the backend took the product's photo and the frame for review",
            Backend.log.firstOrNull { it.matches(Regex("NIQ UPLOAD M024030 32  [1-9]\\d*\\+[1-9]\\d* bytes")) })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.withText("確定")!!.performClick()

        scanAndSend(page, "怪獸牌 高纖燕麥奶 290ml", "4712345678900")
        assertNotNull("the product's own barcode shows the reward", Screens.waitFor { Screens.withText("感謝你幫怪獸認識新商品") })
        assertNotNull("the backend took it with its frame and no photo",
            Backend.log.firstOrNull { it.matches(Regex("NIQ UPLOAD M024030 31 4712345678900 0\\+[1-9]\\d* bytes")) })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.withText("確定")!!.performClick()
        val recordsTab = Screens.waitFor(5_000) { Screens.withText("完成紀錄")?.takeIf { Screens.onScreen(it) } }
        assertNotNull("the records' tab says what it holds", recordsTab)
        Screens.touch(recordsTab!!)
        assertNotNull("the records show the upload under review", Screens.waitFor { Screens.withText("審核中")?.takeIf { Screens.onScreen(it) } })
        assertNotNull("with its reward", Screens.withText("怪獸幣 x 10"))
        assertNotNull("and, with a record now, the campaign's announcement shows", Screens.waitFor { Screens.withText("商品條碼收集開跑") })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun currentGiftTapShowsTheGiftPopup() {
        val page = openPage("0912000030")
        val main = Screens.waitFor {
            page.supportFragmentManager.findFragmentById(R.id.navHostContainerView)!!.childFragmentManager.fragments
                .filterIsInstance<NIQBarcodeMainFragment>().firstOrNull { it.popupListener != null }
        }!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val gifts = page.findViewById<RecyclerView>(R.id.gift_recycler)
        assertNotNull("the period's gift shows in the gift list", Screens.waitFor(5_000) { gifts.getChildAt(0)?.takeIf { Screens.onScreen(it) } })
        val gift = page.findViewById<View>(R.id.v_current_gift)
        assertTrue("the current gift lies on the screen", Screens.onScreen(gift))
        assertEquals("one 開啟通知: the list's or the empty page's", 1, Screens.roots().sumOf { r -> Screens.texts(r).count { it == "開啟通知" } })
        press(page.window.decorView, gift)
        assertNotNull("a tap on it shows the current gift popup", Screens.waitFor(2_000) { main.popupListener!!.isShowing.takeIf { it } })
    }

    /** The list's 開啟通知, tapped while notifications were never asked for, asks for them rather than opening the app's settings. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun openNotificationsAsksForThePermission() {
        val page = openPage("0912000030")
        val open = Screens.waitFor(5_000) { Screens.withText("開啟通知")?.takeIf { Screens.onScreen(it) } }!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Screens.touch(open)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            Screens.waitFor(3_000) { shadowOf(page).lastRequestedPermission?.requestedPermissions?.toList() })
    }

    /**
     * The records say which upload passed (審核通過, 領取) and which was refused (審核未通過, 重新上傳); the refused one's
     * appeal (修正商品資料, then 提出申訴) sends the reason the member ticked by its word.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun recordsTellPassedFromRefusedAndAnAppealSendsItsReason() {
        openPage("0912000696")
        Screens.touch(Screens.waitFor(5_000) { Screens.withText("完成紀錄")?.takeIf { Screens.onScreen(it) } }!!)
        fun row(name: String) = (Screens.waitFor { Screens.withText(name) }!!.parent as View)
            .let { r -> listOf(R.id.tv_status, R.id.tv_action).map { r.findViewById<TextView>(it).text.toString() } }
        assertEquals("the passed upload", listOf("審核通過", "領取"), row("怪獸牌 高纖燕麥奶 290ml"))
        assertEquals("the refused upload", listOf("審核未通過", "重新上傳"), row("怪獸牌 無糖黑豆漿 450ml"))

        Screens.tap(Screens.withText("重新上傳"))
        Screens.tap(Screens.waitFor { Screens.withText("修正商品資料") })
        // The reference and the member's photo show at a size to compare them by, the member's number under them on the screen.
        assertNotNull("the photos show at a size to compare", Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.iv_user_answer_image) }
            ?.takeIf { it.isShown && it.width >= 96 * it.resources.displayMetrics.density } })
        assertTrue("the member's number lies on the screen under them", Screens.onScreen(Screens.containing("您提供的商品編號")!!))
        appeal("M069006 6906")
    }

    /** 提出申訴 on the shown correction page, a finger ticks 我上傳的商品照片清晰可辨識, 送出, 確定: the appeal sends that reason. */
    private fun appeal(memberAndUpload: String) {
        val link = Screens.waitFor { Screens.withText("若對比對結果有疑問，可提出申訴") } as TextView
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        Screens.touch(Screens.waitFor { Screens.withText("我上傳的商品照片清晰可辨識") }!!)
        Screens.tap(Screens.withText("送出"))
        Screens.tap(Screens.waitFor { Screens.withText("確定") })
        assertNotNull("the ticked reason reaches the appeal of $memberAndUpload",
            Screens.waitFor { Backend.log.firstOrNull { it == "NIQ APPEAL $memberAndUpload [我上傳的商品照片清晰可辨識]" } })
    }

    /**
     * Two refused uploads are appealed in one visit: the second's reason sheet stays open for its reason (the last
     * appeal's loading value closed it as it opened, and the app ended), and each appeal sends its own reason.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun twoRefusedUploadsAreAppealedInOneVisit() {
        openPage("0912007331")
        Screens.touch(Screens.waitFor(5_000) { Screens.withText("完成紀錄")?.takeIf { Screens.onScreen(it) } }!!)
        for ((name, id) in listOf("怪獸牌 高纖燕麥奶 290ml" to 7331, "怪獸牌 無糖黑豆漿 450ml" to 7332)) {
            Screens.tap((Screens.waitFor { Screens.withText(name) }!!.parent as View).findViewById(R.id.tv_action))
            Screens.tap(Screens.waitFor { Screens.withText("修正商品資料") })
            appeal("M073301 $id")
            Screens.tap(Screens.waitFor { Screens.withText("申訴已送出")?.let { Screens.withText("確定") } })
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
