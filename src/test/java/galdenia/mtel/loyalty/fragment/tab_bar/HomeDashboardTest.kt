package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import galdenia.mtel.loyalty.R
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

/** Job 12: the Home tab shows the signed-in member's monster, grade, coins and gift icon from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    @Test
    fun homeShowsTheMembersMonsterAndCoins() {
        Member.signIn("0912000001")
        openHome()
        assertEquals("小發", Screens.waitFor { shown(R.id.tv_nickname) })
        assertEquals("320", Screens.waitFor { shown(R.id.tv_monster_money) })
        assertEquals("2", Screens.waitFor { shown(R.id.tv_grade_no) })
        // The member holds a gift: the pop-up queue reaches the gift slot and draws the gift icon.
        assertNotNull(Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<ViewGroup>(R.id.floating_frame_one) }?.takeIf { it.isShown && it.childCount > 0 } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }

        /** MainActivity as Splash opens it for a signed-in member (page A01: the Home tab). */
        fun openHome(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val extras = Bundle().apply { putString("page", "A01"); putInt("event", 1) }
            return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(extras)).setup().get()
        }

        /** The text of the visible view id on any window, when not empty. */
        fun shown(id: Int): String? = Screens.roots().firstNotNullOfOrNull { root ->
            root.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
    }
}
