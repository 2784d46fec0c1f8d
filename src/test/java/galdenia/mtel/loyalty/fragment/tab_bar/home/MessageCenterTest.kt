package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Intent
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

/** Job 17: the message centre (AnyActivity 90) lists the member's channels; a tap opens the channel (type 98) with its messages. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {

    @Test
    fun channelsAreListedAndOpen() {
        Member.signIn("0912000017")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 90)).setup().get()

        val channel = Screens.waitFor { Screens.withText("發票怪獸小幫手") }
        assertNotNull("the member's channel is listed", channel)
        var row = channel!!
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        row.performClick()
        val opened = Screens.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(98, opened!!.getIntExtra("type", -1))

        // The channel's page (AnyActivity 98) shows the channel's messages, its welcome first.
        Robolectric.buildActivity(AnyActivity::class.java, opened).setup()
        val message = Screens.waitFor { Screens.withText("嗨！我是發票怪獸小幫手，開獎與活動消息都會在這裡通知你。") }
        if (message == null) println("channel screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the channel's message shows", message)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
