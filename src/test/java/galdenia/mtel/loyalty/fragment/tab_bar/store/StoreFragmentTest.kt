package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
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
import org.robolectric.Shadows.shadowOf

/**
 * Job 36: a signed-in member (320 coins) opens the main screen as Splash does, taps the Store tab and sees
 * the categories, the commodities and the balance; the draw results list the draws and who won; the
 * exchange records page (type 17) opens and lists the member's records.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {

    @Test
    fun storeTabListsCommoditiesWinnersAndRecords() {
        Member.signIn("0912000001")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_store).performClick()

        val shown = Screens.waitFor { Screens.withText("咖啡兌換券") }
        if (shown == null) println("store screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the store lists the seed's commodities", shown)
        assertNotNull("the categories are tabs", Screens.withText("抽獎"))
        assertEquals("320", (main.findViewById<View>(R.id.total_coin_text) as android.widget.TextView).text.toString())

        main.findViewById<View>(R.id.shopping_cart_image).performClick()
        val results = shadowOf(main).nextStartedActivity
        assertEquals(15, results.getIntExtra("type", -1))
        val winners = Robolectric.buildActivity(AnyActivity::class.java, results).setup().get()
        val shows = { text: String -> Screens.find(winners.window.decorView) { it is android.widget.TextView && it.text.toString() == text } }
        assertNotNull("the draw results list the seed's draw", Screens.waitFor { shows("2026/12/01 開獎") })
        assertNotNull(shows("抽獎：藍牙耳機"))

        main.findViewById<View>(R.id.purchase_image).performClick()
        val records = Robolectric.buildActivity(AnyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(17, records.intent.getIntExtra("type", -1))
        assertNotNull("the records page shows its tabs", Screens.find(records.window.decorView) { it is android.widget.TextView && it.text.toString() == "商城" })
        assertNotNull("the member's records are fetched", Screens.waitFor { Backend.log.firstOrNull { it.contains("getMemberRedemptionRecord -> 2000") } })
        assertNotNull("a record's row shows its date", Screens.waitFor { Screens.find(records.window.decorView) { it is android.widget.TextView && it.text.toString() == "2026-12-01 18:20:00" } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
