package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.content.Intent
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 37: a member with 320 coins visits the Store tab, then opens commodity 101 (100 coins) as a push
 * for page F11-5 routes it (AnyActivity 31); the quantity stops at what the coins pay for (3), and the
 * exchange spends them: the success dialog shows the coins used and left.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailExchangeTest {

    @Test
    fun routedCommodityIsExchangedForCoins() {
        Member.signIn("0912000001")
        val app = RuntimeEnvironment.getApplication()
        val splashed = { page: String -> Intent(app, MainActivity::class.java).putExtra("page", page).putExtra("event", 1) }
        val main = Robolectric.buildActivity(MainActivity::class.java, splashed("A01")).setup().get()
        main.findViewById<View>(R.id.navigation_store).performClick()
        assertNotNull(Screens.waitFor { Screens.withText("咖啡兌換券") })

        Robolectric.buildActivity(MainActivity::class.java, splashed("F11-5").putExtra("act", 101)).setup()
        val page = Screens.waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AnyActivity::class.java.name }
        }!!
        val detail = Robolectric.buildActivity(AnyActivity::class.java, page).setup().get()
        assertNotNull("the routed page shows commodity 101", Screens.waitFor { Screens.withText("超商 50 元購物金") })

        detail.findViewById<View>(R.id.buy_button).performClick()
        val dialog = Screens.roots().last()
        repeat(4) { dialog.findViewById<View>(R.id.increase_button).performClick() }
        assertEquals("3", dialog.findViewById<TextView>(R.id.quantity_edit).text.toString())
        assertEquals("300", dialog.findViewById<TextView>(R.id.total_text).text.toString())
        dialog.findViewById<View>(R.id.confirm_button).performClick()

        val done = Screens.waitFor { Screens.withText("成功兌換 3 件商品") }
        if (done == null) println("screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the success dialog shows", done)
        assertEquals("20", (done!!.rootView.findViewById<TextView>(R.id.total_text)).text.toString())
        assertNotNull(Backend.log.firstOrNull { it.contains("v2/store/buy -> 2000") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
