package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import galdenia.mtel.loyalty.activity.AnyActivity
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

/**
 * Job 60 (quick gift): the quick prize check (AnyActivity 18, as the More tab's quick check opens it) offers the
 * stand-in's two drawn periods, and three last digits keyed in show the prize they match, or none.
 */
@RunWith(RobolectricTestRunner::class)
class QuickGiftTest {
    private fun key(digits: String) = digits.forEach { Screens.withText(it.toString())!!.performClick() }

    @Test
    fun keyedLastThreeDigitsShowTheirPrize() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000018")
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 18).putExtra("title", "對獎")).setup()
        assertNotNull("the latest period is offered", Screens.waitFor { Screens.withText("07-08月") })
        assertNotNull("both periods together are offered", Screens.withText("05、08月"))

        key("953") // the last three digits of 114年07-08月's super prize 26410953
        assertNotNull("a win is shown", Screens.waitFor { Screens.withText("恭喜中獎！") })
        key("000")
        assertNotNull("no prize is shown as none", Screens.waitFor { Screens.withText("--") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
