package galdenia.mtel.loyalty.fragment.tab_bar.my.slave

import android.content.Intent
import android.view.View
import android.widget.RadioButton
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
 * Job 53: a friend signs up with the seed member's invite code (QM000001); the member's invite
 * page (AnyActivity 46) shows the code, the sub-monster list (32) lists the friend's sub-monster and
 * its page (47) shows it by name; spurred there, it rests an hour; renamed there, the list shows its new name.
 * The harvest: a new member's invite page (46) shows the code and opens the list (32); two friends sign up with the code and add 2 and 1 invoices; the list shows them, and 一鍵鞭打 opens
 * the harvest dialog (2 sub-monsters, 3 invoices, 15 coins); 立即收穫 adds the coins; a second harvest offers nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubMonsterTest {

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun open(type: Int) = Robolectric.buildActivity(AnyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", type)).setup().get()

    @Test
    fun friendWithTheInviteCodeBecomesASubMonster() {
        Member.signIn("0912000531", "QM000001")
        Member.signIn("0912000001")
        open(46)
        assertNotNull("the invite page shows the member's code", Screens.waitFor { frames(); Screens.withText("QM000001") })

        val list = open(32)
        val slave = Screens.waitFor { frames(); Screens.withText("子怪獸 531") }
        println("sub-monster list: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the friend's sub-monster is listed", slave)
        var row = slave!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val detail = Screens.waitFor { shadowOf(list).nextStartedActivity }!!
        assertEquals(47, detail.getIntExtra("type", -1))
        val page = Robolectric.buildActivity(AnyActivity::class.java, detail).setup().get()
        Screens.waitFor(3_000) { frames(); null }
        println("sub-monster page: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("its page shows it by name", Screens.waitFor { frames();
            Screens.find(page.window.decorView) { v -> v is android.widget.TextView && v.text.toString() == "子怪獸 531" } })

        // Spurred from its page: the spur dialog lists the stand-in's lines, the member picks one, and once
        // the whip animation ends the page shows the hour's rest the stand-in set. The dialog's window counts
        // as shown, as on a device, since Lottie plays only in a shown window (only this window: endless
        // animations elsewhere would keep Robolectric's clock running).
        val state = page.findViewById<TextView>(R.id.text_hit_state)
        assertEquals("鞭打", Screens.waitFor { frames(); state.text.toString().takeIf { it == "鞭打" } })
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        page.findViewById<View>(R.id.anim_hit_state).performClick()
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        val line = Screens.waitFor { frames(); Screens.withText("快去工作！") } as RadioButton
        line.isChecked = true
        line.rootView.findViewById<View>(R.id.dialog_spur_monster_button_confirm).performClick()
        val cooldown = Screens.waitFor { frames(); state.text.toString().takeIf { it.startsWith("鞭打冷卻") } }
        println("after the spur: $cooldown")
        assertTrue("the page shows the rest: $cooldown", Regex("鞭打冷卻\n(01:00:00|00:59:\\d\\d)").matches(cooldown!!))

        // Renamed from its page (tap the name): the list then shows the new name.
        page.findViewById<View>(R.id.text_magnet_name).performClick()
        val dialog = Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<android.widget.EditText>(R.id.input_nickname) } }!!
        dialog.setText("小幫手")
        (dialog.rootView.findViewById<View>(R.id.button_confirm)).performClick()
        Screens.waitFor(3_000) { frames(); null }
        open(32)
        assertNotNull("the list shows the new name", Screens.waitFor { frames(); Screens.withText("小幫手") })
    }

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
