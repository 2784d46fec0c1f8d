package app.loyalty.rewards

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Push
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
 * A pushed quick-lottery notice (notice type 4), tapped, starts the app at Splash, which shows the
 * notice and opens the raffles (AnyActivity 39); they list the backend's raffles, and a raffle's detail
 * (type 40) counts the member's bought entries; the raffles left, the notice closed, Splash hands on once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RaffleTest {

    @Test
    fun raffleNoticeOpensTheRaffles() {
        Member.signIn("0912000002")
        val app = RuntimeEnvironment.getApplication()
        val opened = Push.opens(Push.tap("alertTitle" to "快速抽獎開跑", "alertMsg" to "兌換抽獎券即可參加",
            "noticeType" to "4", "noticeSeq" to "N42"))
        assertEquals(39, opened?.getIntExtra("type", 0))
        assertNotNull("the notice shows", Screens.waitFor { Screens.withText("兌換抽獎券即可參加") })
        assertNotNull("under its title", Screens.withText("快速抽獎開跑"))
        Push.start.pause().stop() // under the raffles
        val list = Robolectric.buildActivity(AnyActivity::class.java, opened).setup().get()
        assertEquals(app.getString(R.string.quick_lottery_title), list.pageTitle)
        var row = Screens.waitFor { Screens.withText("藍牙耳機") }
        assertNotNull("the seed's raffle is listed", row)
        val picture = list.findViewById<android.widget.ImageView>(R.id.lottery_adapter_image)
        Screens.waitFor { com.bumptech.glide.request.target.DrawableImageViewTarget(picture).request?.takeIf { it.isComplete } }
        assertTrue("its draw time shows on the screen under its picture", Screens.onScreen(Screens.waitFor { Screens.containing("開獎時間") }!!))
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        val detail = shadowOf(list).nextStartedActivity
        assertEquals(40, detail.getIntExtra("type", -1))
        Robolectric.buildActivity(AnyActivity::class.java, detail).setup()
        assertNotNull("the detail counts the member's bought entry", Screens.waitFor { Screens.withText("開獎日期：2027/01/15，你有 1 次機會") })

        Push.start.restart().resume() // the raffles left: the notice, closed, leads on as the start does (no carrier card yet)
        Screens.tap(Screens.withText(app.getString(R.string.all_close)))
        assertNull("closed, it is not shown again", Screens.waitFor(1000) { Screens.withText("兌換抽獎券即可參加") })
        assertEquals(listOf(CarrierApplyActivity::class.java.name),
            Screens.startScreens(Push.start.get(), app.getString(R.string.all_confirm)).map { it.component?.className })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
