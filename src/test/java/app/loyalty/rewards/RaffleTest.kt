package app.loyalty.rewards

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 42: the raffles page (AnyActivity 39, as Splash opens it for a quick-lottery notice) lists the
 * backend's raffles with the member's entries; a raffle opens its detail (type 40).
 */
@RunWith(RobolectricTestRunner::class)
class RaffleTest {

    @Test
    fun rafflesAreListedAndOpen() {
        Member.signIn("0912000002")
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java)
            .putExtra("type", 39).putExtra("title", app.getString(R.string.quick_lottery_title))).setup().get()
        var row = Screens.waitFor { Screens.withText("藍牙耳機") }
        assertNotNull("the seed's raffle is listed", row)
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        val detail = shadowOf(list).nextStartedActivity
        assertEquals(40, detail.getIntExtra("type", -1))
        Robolectric.buildActivity(AnyActivity::class.java, detail).setup()
        assertNotNull("the detail shows the member's entries", Screens.waitFor { Screens.withText("開獎日期：2027/01/15，你有 1 次機會") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
