package galdenia.mtel.loyalty.fragment.tab_bar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The member's waiting gifts show in the gift list on Home; opening the VIP box shows and
 * grants its coins, and the box is not listed again (nor after Home opens again). The journey coupon closes on 離開.
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupQueueTest {

    @Test
    fun openingTheBoxGrantsItsCoinsOnce() {
        Member.signIn("0912000214")
        // The member's animation switch (System settings) is on: the box shows its award without the
        // opening animation (the code's own branch).
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("sw_animation", true).apply()
        openGiftList(emptySet())
        tapGift("本月的 VIP 禮物")

        assertNotNull("the box shows its award", later { Screens.withText("怪獸幣 30 枚") })
        assertNull(Screens.withText("本月的 VIP 禮物"))
        Screens.withText("下一個")!!.performClick()

        // Home opened again: the box is not listed again, and the coins are the member's.
        val old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not shown again", newText(old, "本月的 VIP 禮物"))
        assertNotNull(later { newText(old, "130") })
    }

    /** A new member's journey coupon (sign-up sets its flag; Home offers it at 300 coins) closes on 離開 and is not offered again. */
    @Test
    fun theJourneyCouponClosesOnExit() {
        Member.signIn("0912000001") // the seed's member with 320 coins
        AppPrefs.setJourneyCouponShow(RuntimeEnvironment.getApplication(), true) // as a new member's sign-up sets it
        openHome()
        val exit = later { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_userjourney_cancel) } }
        assertNotNull("the journey coupon shows", exit)
        Screens.tap(exit)
        assertNotNull("and closes", later { Unit.takeIf { Screens.roots().none { it.findViewById<View>(R.id.tv_userjourney_cancel) != null } } })

        val old = Screens.roots().toSet()
        openHome()
        assertNotNull(later { newText(old, "320") })
        assertNull("not offered again", Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_userjourney_cancel) })
    }

    companion object {
        fun <T> later(until: () -> T?): T? = Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); until() }

        /** Texts on the windows opened since [old], showing exactly [text]. */
        fun newText(old: Set<View>, text: String): View? = Screens.roots().filter { it !in old }
            .firstNotNullOfOrNull { Screens.find(it) { v -> v is TextView && v.text.toString() == text } }

        /** Opens Home and taps its gift icon: the gift list, on windows not in [old], showing the row [shows]. */
        fun openGiftList(old: Set<View>, shows: String = "完成手機條碼歸戶獲得的禮物") {
            openHome()
            val gift = later { Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<ViewGroup>(R.id.floating_frame_one) }?.takeIf { it.isShown && it.childCount > 0 } }
            assertNotNull("the gift icon is drawn", gift)
            // The icon is drawn as the member's gift list is asked for: a tap before the list is in does
            // nothing, so the member taps again.
            assertNotNull(later { newText(old, shows) ?: run { gift!!.performClick(); null } })
        }

        /** Taps the gift list's row showing [text]. */
        fun tapGift(text: String) {
            var row: View = Screens.withText(text)!!
            while (row.parent !is AdapterView<*>) row = row.parent as View
            val list = row.parent as AdapterView<*>
            list.performItemClick(row, list.getPositionForView(row), 0)
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
