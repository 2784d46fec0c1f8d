package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A member with 320 coins taps commodity 101 (100 coins) on the Store tab, which opens the exchange
 * page (AnyActivity 31), whose button reads 兌換; the quantity stops at what the coins pay for (3) however often + is pressed, one
 * less is taken, and the exchange spends the coins: the success dialog shows the 2 items and the coins left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProductDetailExchangeTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    @Test
    fun storeCoinItemIsExchangedForCoins() {
        val (main, item) = StoreFragmentTest.storeItem("0912000001")
        val bar = Rect().also { main.findViewById<View>(R.id.bottom_nav).getGlobalVisibleRect(it) }
        assertTrue("the commodity lies on the screen above the bottom bar", Screens.onScreen(item, bar.top))
        Screens.tap(item)
        val page = shadowOf(main).nextStartedActivity
        assertEquals("a coin item opens the exchange page", 31, page.getIntExtra("type", -1))
        val detail = Robolectric.buildActivity(AnyActivity::class.java, page).setup().get()
        assertNotNull("the page shows commodity 101", Screens.waitFor { Screens.find(detail.window.decorView) { it is TextView && it.text.toString() == "超商 50 元購物金" } })
        assertEquals("the page binds whole: an exchange item's button", detail.getString(R.string.desc_redeem), detail.findViewById<TextView>(R.id.buy_button).text.toString())

        assertTrue("兌換 lies on the screen", Screens.onScreen(detail.findViewById(R.id.buy_button)))
        detail.findViewById<View>(R.id.buy_button).performClick()
        val dialog = Screens.roots().last()
        repeat(4) { dialog.findViewById<View>(R.id.increase_button).performClick() }
        assertEquals("3", dialog.findViewById<TextView>(R.id.quantity_edit).text.toString())
        dialog.findViewById<View>(R.id.decrease_button).performClick()
        assertEquals("200", dialog.findViewById<TextView>(R.id.total_text).text.toString())
        dialog.findViewById<View>(R.id.confirm_button).performClick()

        val done = Screens.waitFor { Screens.withText("成功兌換 2 件商品") }
        if (done == null) println("screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the success dialog shows", done)
        assertEquals("120", (done!!.rootView.findViewById<TextView>(R.id.total_text)).text.toString())
        assertNotNull(Backend.log.firstOrNull { it.contains("v2/store/buy -> 2000") })
    }

    /** A quantity too large for an int, pasted into the field, stops at what the coins pay for. */
    @Test
    fun pastedHugeQuantityStopsAtTheMost() {
        val (main, item) = StoreFragmentTest.storeItem("0912000001")
        Screens.tap(item)
        val detail = Robolectric.buildActivity(AnyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Screens.waitFor { Screens.find(detail.window.decorView) { it is TextView && it.text.toString() == "超商 50 元購物金" } }
        detail.findViewById<View>(R.id.buy_button).performClick()
        val field = Screens.roots().last().findViewById<android.widget.EditText>(R.id.quantity_edit)
        field.setText("99999999999")
        val most = (galdenia.mtel.loyalty.method.api.AppPrefs.getMonsterMoneyText(detail).toInt() / 100).coerceAtMost(99)
        assertEquals(most.toString(), field.text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
