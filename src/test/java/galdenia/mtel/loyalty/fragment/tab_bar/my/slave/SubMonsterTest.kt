package galdenia.mtel.loyalty.fragment.tab_bar.my.slave

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A friend signs up with the seed member's invite code (QM000001); the member's invite
 * page (AnyActivity 46) shows the code, the sub-monster list (32) lists the friend's sub-monster and
 * its page (47) shows it by name; spurred there, it rests an hour; renamed there, the list shows its new name.
 */
@RunWith(RobolectricTestRunner::class)
class SubMonsterTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun open(type: Int) = Robolectric.buildActivity(AnyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", type)).setup().get()

    /** Spurs the page's sub-monster with the stand-in's line 快去工作！. The dialog's window counts as shown, as on a device,
     *  since Lottie plays only in a shown window (only this window: endless animations elsewhere would keep Robolectric's clock running). */
    private fun spur(page: AnyActivity) {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        page.findViewById<View>(R.id.anim_hit_state).performClick()
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        val line = Screens.waitFor { frames(); Screens.withText("快去工作！") } as RadioButton
        line.isChecked = true
        line.rootView.findViewById<View>(R.id.dialog_spur_monster_button_confirm).performClick()
    }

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
        // the whip animation ends the page shows the hour's rest the stand-in set.
        val state = page.findViewById<TextView>(R.id.text_hit_state)
        assertEquals("鞭打", Screens.waitFor { frames(); state.text.toString().takeIf { it == "鞭打" } })
        spur(page)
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

    /** One sub-monster spurred (resting), the arrow moves to a rested one: after the page pauses and resumes it still offers 鞭打. */
    @Test
    fun aRestedSubMonsterStaysReadyAfterPauseAndResume() {
        Member.signIn("0912000541", "QM000002")
        Member.signIn("0912000542", "QM000002")
        Member.signIn("0912000002")
        val list = open(32)
        var row = Screens.waitFor { frames(); Screens.withText("子怪獸 541") }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val controller = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(list).nextStartedActivity }!!).setup()
        val page = controller.get()
        val state = page.findViewById<TextView>(R.id.text_hit_state)
        val name = page.findViewById<TextView>(R.id.text_magnet_name)
        Screens.waitFor { frames(); state.text.toString().takeIf { it == "鞭打" && name.text.toString() == "子怪獸 541" } }!!
        spur(page)
        assertNotNull("the spurred one rests", Screens.waitFor { frames(); state.text.toString().takeIf { it.startsWith("鞭打冷卻") } })

        page.findViewById<View>(R.id.button_nav_right).performClick()
        if (Screens.waitFor(3_000) { frames(); name.text.toString().takeIf { it == "子怪獸 542" } } == null)
            page.findViewById<View>(R.id.button_nav_left).performClick()
        assertNotNull("the arrow shows the rested one, ready", Screens.waitFor { frames(); state.text.toString().takeIf { it == "鞭打" && name.text.toString() == "子怪獸 542" } })
        controller.pause().resume()
        Screens.waitFor(2_000) { frames(); null }
        assertEquals("after a pause the rested one still offers 鞭打", "鞭打", state.text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
