package galdenia.mtel.loyalty.fragment.tab_bar

import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member's unconfirmed egg, from Home's gift list, shows the stand-in's egg; hatching it
 * makes its monster the member's monster in use, and the egg is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEggPopupTest {

    @Test
    fun hatchingTheEggGivesItsMonsterOnce() {
        Member.signIn("0912000215")
        openGiftList(emptySet())
        tapGift("等你孵化的怪獸蛋")
        assertNotNull("the egg dialog shows the stand-in's egg", later { Screens.withText("火焰蛋") })
        Screens.withText("孵化並選用")!!.performClick()

        // Home opened again: the hatched monster is the member's monster in use, and the egg is gone.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNotNull(later { Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_nickname)?.takeIf { v -> v.text.toString() == "火焰獸" } } })
        assertNull("not shown again", newText(old, "等你孵化的怪獸蛋"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
