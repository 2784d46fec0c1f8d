package galdenia.mtel.loyalty.fragment.tab_bar.my.slave

import android.content.Intent
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The harvest: a new member's invite page (46) shows the code and opens the list (32); two friends sign up with the code and add 2 and 1 invoices; the list shows them, and 一鍵鞭打 opens
 * the harvest dialog (2 sub-monsters, 3 invoices, 15 coins); 立即收穫 adds the coins; a second harvest offers nothing, and that dialog closes by its picture.
 * A class of its own (a JVM of its own): another test's calls left in flight would share this device's auth keys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubMonsterHarvestTest {

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun open(type: Int) = Robolectric.buildActivity(AnyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", type)).setup().get()

    @Test
    fun subMonstersInvoicesAreHarvestedOnce() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000532")
        val invite = open(46)
        val code = Screens.waitFor { frames(); invite.findViewById<TextView>(R.id.tv_slave_share_code)?.text?.toString()?.ifEmpty { null } }!!
        val opened = Screens.waitFor { shadowOf(invite).nextStartedActivity }!!
        assertEquals(32, opened.getIntExtra("type", -1))
        for ((phone, numbers) in listOf("0912000533" to listOf("AB53300001", "AB53300002"), "0912000534" to listOf("AB53400001"))) {
            Member.signIn(phone, code)
            // signed in, the app builds its repositories anew with the member's id (as InitAppOnAuthInvoke does)
            (app as InvoiceMonsterApplication).initApp()
            val added = Backend.log.size
            numbers.forEach { HomeViewModel(app).traditionInvoiceManualInput(app, it, "2026-12-12", false, "", 100) }
            Screens.waitFor { Backend.log.drop(added).count { "traditionInvoiceManualInput -> 2000" in it }.takeIf { it == numbers.size } }
        }
        Member.signIn("0912000532")
        val list = Robolectric.buildActivity(AnyActivity::class.java, opened).setup().get()
        val shows = Screens.waitFor { frames(); Screens.withText("1 張發票 +5") }
        assertNotNull("the list shows each friend's invoices", shows)
        assertNotNull(Screens.withText("2 張發票 +10"))
        assertEquals("累積收穫", list.findViewById<TextView>(R.id.tv_slave_list_currency).text.toString())
        assertEquals("0", list.findViewById<TextView>(R.id.tv_slave_list_income).text.toString())

        // 一鍵鞭打 opens the harvest dialog; its window counts as shown, so that the harvest animation plays and ends.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        Screens.tap(list.findViewById(R.id.tv_slave_spur_all))
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        val dialog = Screens.waitFor { Screens.roots().firstOrNull { it.findViewById<View>(R.id.tv_money_count) != null } }!!
        assertEquals(listOf("2", "3", "15", "立即收穫"), Screens.texts(dialog))
        Screens.tap(Screens.withText("立即收穫"))
        assertNotNull("the list shows the harvest", Screens.waitFor { frames(); list.findViewById<TextView>(R.id.tv_slave_list_income).text.toString().takeIf { it == "15" } })
        assertNotNull(Screens.withText("0 張發票 +0"))

        Screens.tap(list.findViewById(R.id.tv_slave_spur_all))
        Screens.waitFor(2_000) { frames(); null }
        assertNull("a second harvest offers nothing", Screens.withText("立即收穫"))
        // the no-harvest dialog closes by its picture
        val noHarvest = Screens.roots().first { it.findViewById<View>(R.id.harvest_slave_dialog_view_5e0) != null }
        val close = noHarvest.findViewById<View>(R.id.harvest_slave_dialog_view_5e0)
        assertTrue("the no-harvest dialog's close shows", Screens.onScreen(close))
        Screens.tap(close)
        assertNotNull("the close closes the dialog", Screens.waitFor { (noHarvest !in Screens.roots()).takeIf { it } })
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_store).performClick()
        assertEquals("the member's coins: the 15 harvested", "15",
            Screens.waitFor { main.findViewById<TextView>(R.id.total_coin_text)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
