package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.dialog.PaymentFragmentTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Page H03 (as a push opens it) opens the QR redeem scanner (AnyActivity 49) with its prompt;
 * the camera is the host's part, so the decoded text is handed in: a voucher ("V…") code is refused
 * here, a coupon ("C…") code goes on to the SecuX payment dialog. A monster-egg voucher's pick gives the
 * member one of the backend's eggs.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemQrScanTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    @Test
    fun scannedCodesAreRoutedByTheirPrefix() {
        Member.signIn("0912000001")
        val scanner = PaymentFragmentTest.openScanner()
        assertNotNull("the scanner asks for the store's code", Screens.waitFor { Screens.withText("請洽店家取得優惠QRcode\n掃描完成即可領取獎勵") })
        val fragment = scanner.supportFragmentManager.fragments.filterIsInstance<RedeemQrScanFragment>().single()
        val decoded = { text: String -> Bundle().apply { putByteArray("ResBytes", text.toByteArray()) } }

        fragment.GetResult(decoded("""{"code":"V100"}"""))
        assertNotNull("a voucher code is not a coupon", Screens.waitFor { Screens.withText("非現金") })
        fragment.GetResult(decoded("""{"code":"C100","payCode":"0a1b2c","deviceId":"SX01"}"""))
        assertNotNull("a coupon code opens the payment dialog", Screens.waitFor { Screens.withText("開啟定位服務") })
    }

    /** The monster-egg voucher (as the voucher list opens it, type 5): its pick gives one of the backend's eggs. */
    @Test
    fun eggVoucherPicksAnEgg() {
        Member.signIn("0912000002")
        val app = RuntimeEnvironment.getApplication()
        // A device with animations switched off: the pick's two animations end at once.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("title", "")
            .putExtra("type", 5).putExtra("redeem_mode", "egg").putExtra("tran_no", 4L).putExtra("award_id", 401)).setup().get()
        assertNotNull("the egg choices are fetched", Screens.waitFor { Backend.log.firstOrNull { it.contains("monsterChoiceInfo -> 2000") } })
        val pick = detail.findViewById<android.widget.Button>(R.id.btn_select_monster_eggs)
        assertEquals(app.getString(R.string.label_get_egg), Screens.waitFor { pick.text.toString().ifEmpty { null } }) // labelled once the page has the choices
        pick.performClick()
        val given = Screens.waitFor {
            listOf("火焰蛋", "海洋蛋", "森林蛋").firstOrNull { Screens.withText("謝謝你，$it！") != null }
        }
        assertNotNull("one of the backend's eggs is shown as given", given)
        assertTrue("the backend gave that egg", Backend.log.any { it.startsWith("EGGS ") && it.contains("name=$given") })
    }

    /** The member's egg voucher's page, opened as the voucher list opens it. */
    private fun openEggVoucher(phone: String, tranNo: Long, awardId: Int): AnyActivity {
        Member.signIn(phone)
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("title", "")
            .putExtra("type", 5).putExtra("redeem_mode", "egg").putExtra("tran_no", tranNo).putExtra("award_id", awardId)).setup().get()
    }

    /** A hand-picked egg voucher (rule 402, one egg): once the pick is confirmed, the page shows it as taken (好). */
    @Test
    fun handPickedEggShowsTheFinishedState() {
        val app = RuntimeEnvironment.getApplication()
        val detail = openEggVoucher("0912000651", 4L, 402)
        val pick = detail.findViewById<android.widget.Button>(R.id.btn_select_monster_eggs)
        Screens.tap((Screens.waitFor { Screens.withText("火焰蛋") }!!.parent as View).findViewById(R.id.cl_monster_egg)) // 火焰蛋's 選擇
        assertEquals(app.getString(R.string.label_start_action_2), pick.text.toString())
        Screens.tap(pick)
        Screens.tap(Screens.waitFor { Screens.withText(app.getString(R.string.confirm)) })
        assertNotNull("the pick reaches the backend", Screens.waitFor { Backend.log.firstOrNull { it.startsWith("EGGS ") && it.endsWith("picked [11]") } })
        val yes = app.getString(R.string.yes)
        assertEquals("the reloaded page shows the pick as taken", yes, Screens.waitFor(5_000) { pick.text.toString().takeIf { it == yes } } ?: pick.text.toString())
        assertNull("no over-the-limit message", Screens.containing("已超過"))
    }

    /**
     * A voucher of four eggs, two to pick (rule 403) on a 411x891dp screen: the eggs stand above the pick button, so a
     * finger drags the page up to each egg's 選擇 and, once two are picked, to the button (開始選擇), and taps it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun fourEggsPickTwoReachesTheButton() {
        val app = RuntimeEnvironment.getApplication()
        val detail = openEggVoucher("0912007341", 1L, 403)
        val pick = detail.findViewById<android.widget.Button>(R.id.btn_select_monster_eggs)
        // A finger drags the page up (from low on the screen to high) until view lies on the screen, then taps it.
        val reach = { name: String, view: () -> View? ->
            val page = detail.window.decorView
            val found = Screens.waitFor(5_000) { view()?.takeIf { Screens.onScreen(it) } ?: null.also {
                val t = android.os.SystemClock.uptimeMillis()
                val x = page.width / 2f
                page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 700f, 0))
                for (y in 650 downTo 300 step 50) page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700 - y, android.view.MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
                page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 450, android.view.MotionEvent.ACTION_UP, x, 300f, 0))
            } }
            assertNotNull("$name comes up under a finger", found)
            Screens.touch(found!!)
        }
        Screens.waitFor { Screens.withText("火焰蛋") }
        for (egg in listOf("火焰蛋", "海洋蛋")) reach("$egg's 選擇") { (Screens.withText(egg)?.parent as View?)?.findViewById(R.id.cl_monster_egg) }
        val start = app.getString(R.string.label_start_action_2)
        assertEquals("two picks", start, Screens.waitFor(5_000) { pick.text.toString().takeIf { it == start } } ?: pick.text.toString())
        reach("the pick button (${pick.text})") { pick }
        Screens.tap(Screens.waitFor { Screens.withText(app.getString(R.string.confirm)) })
        assertNotNull("the two picks reach the backend", Screens.waitFor { Backend.log.firstOrNull { it.startsWith("EGGS ") && it.endsWith("picked [11, 12]") } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
