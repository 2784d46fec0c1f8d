/*
 * Drives one user path and checks its end: sign in, open Home's gift list, tap the memory-card
 * gift, press the dialog's go-to button, then build the started AnyActivity by hand, since
 * Robolectric only records started intents. It reuses HomePopupQueueTest's gift-list, tap and
 * later helpers, and needs the backend started first.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A memory card opened from Home's gift list is the member's: the card dialog's 前往怪獸日記 opens the
 * monster day (D51, AnyActivity 44), which lists that kind of card (明信片) for a member with no other.
 */
@RunWith(RobolectricTestRunner::class)
class MonsterDayMemoryCardTest {

    @Test
    fun theOpenedMemoryCardIsOnTheMonsterDay() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000216")
        openGiftList(emptySet())
        tapGift("怪獸送你的回憶卡")
        // The button is looked for across every window root, so it is found whichever window holds
        // the card dialog.
        Screens.tap(later { Screens.roots().firstNotNullOfOrNull { it.findViewById(R.id.tv_multi_memory_go_monster_days) } })
        // Drains the recorded intents until an AnyActivity one; the sequence ends at the first
        // null, giving null when none is recorded.
        val day = later { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AnyActivity::class.java.name } }
        Robolectric.buildActivity(AnyActivity::class.java, day).setup()
        val card = later { Screens.withText("明信片") }
        println("monster day screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the monster day lists the opened card's kind", card)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once, before the test, so sign-in and gift calls reach the backend.
            Backend.start()
        }
    }
}
