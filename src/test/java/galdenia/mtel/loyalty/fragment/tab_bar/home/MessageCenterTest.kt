package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The Home bell opens the message centre (AnyActivity 90), which lists the member's
 * channels; a tap opens the channel (type 98) with its welcome and the messages the backend holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MessageCenterTest {

    @Test
    fun theHomeBellOpensAChannelWithItsMessages() {
        Member.signIn("0912000017")
        val main = Screens.openMain()
        val bell = Screens.waitFor { main.findViewById<View>(R.id.layout_message) }!!
        Screens.waitFor(1_000) { null } // Home has loaded
        assertTrue("the bell lies on the screen", Screens.onScreen(bell))
        val area = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        assertEquals("its badge sits with the bell, not in a column under it", area(main.findViewById(R.id.lottie_message)), area(bell))
        // The member's one unread message: its count shows over the bell's corner, and the bell stays.
        val corner = main.findViewById<View>(R.id.lottie_message)
        val countOn = { home: MainActivity -> Screens.find(home.findViewById(R.id.layout_message)) { v -> v is TextView && v.text.toString() == "1" && Screens.onScreen(v) && Rect.intersects(area(v), area(home.findViewById(R.id.lottie_message))) } }
        val count = { countOn(main) }
        assertTrue("the unread count shows on the bell", Screens.waitFor { count() } != null)
        val badge = count()!!.parent as ViewGroup
        assertTrue("the count is drawn above the bell", compareValuesBy(count()!!, corner, { it.z }, { badge.indexOfChild(it) }) > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue("the bell stays on the screen", Screens.onScreen(corner) && count() != null)
        Screens.tap(bell)
        val center = Screens.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(90, center.getIntExtra("type", -1))
        val list = Robolectric.buildActivity(AnyActivity::class.java, center).setup().get()

        // The user opens the channel, backs out and opens it again: each time the page shows the
        // channel's message, and its list holds the welcome and that message, once.
        repeat(2) {
            Screens.tap(Screens.waitFor { Screens.find(list.window.decorView) { v -> v is TextView && v.text.toString() == "發票怪獸小幫手" } })
            val opened = Screens.waitFor { shadowOf(list).nextStartedActivity }!!
            assertEquals(98, opened.getIntExtra("type", -1))
            val page = Robolectric.buildActivity(AnyActivity::class.java, opened).setup()
            val texts = { Screens.texts(page.get().window.decorView) }
            Screens.waitFor { texts().takeIf { "本期發票開獎囉！" in it } }
            println("channel page: " + texts())
            assertEquals(1, texts().count { it == "本期發票開獎囉！" })
            val detail = page.get().supportFragmentManager.fragments.filterIsInstance<MessageChannelDetailFragment>().single()
            assertEquals(listOf("嗨！我是發票怪獸小幫手，開獎與活動消息都會在這裡通知你。", "本期發票開獎囉！"),
                detail.messageAdapter.snapshot().items.map { it.content.text })
            page.pause().stop().destroy()
        }
        // Back on Home: the count is the one Home fetched when it loaded (Home fetches it once).
        list.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("the bell still shows the count", Screens.onScreen(corner) && count() != null)

        // The next start: the channel read has no count, in the list or on the bell (1 less: none).
        main.finish()
        val next = Screens.openMain()
        Screens.waitFor { ViewModelProvider(next)[HomeViewModel::class.java].unreadMsgCount.value } // Home fetched the count
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals("the bell shows no count", null, countOn(next))
        Screens.tap(next.findViewById(R.id.layout_message))
        val again = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(next).nextStartedActivity }!!).setup().get()
        Screens.waitFor { Screens.find(again.window.decorView) { v -> v is TextView && v.text.toString() == "發票怪獸小幫手" } }
        assertEquals("the channel shows no count", null, Screens.find(again.window.decorView) { v -> v.id == R.id.unread_badge })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
