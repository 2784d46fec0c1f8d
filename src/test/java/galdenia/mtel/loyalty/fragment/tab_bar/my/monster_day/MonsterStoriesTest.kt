package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day

import android.content.Intent
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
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
 * Job 51: the seed member's monster day (D51, AnyActivity 44) shows their memory cards, and the story set's card
 * opens the monster stories (D56, AnyActivity 45), which list the memory books they collected.
 */
@RunWith(RobolectricTestRunner::class)
class MonsterStoriesTest {

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    @Test
    fun storiesListTheMembersMemoryBooks() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        // The monster day (D51, AnyActivity 44) lists the member's memory cards; its story set opens the stories (D56).
        val transfer = TransferParentClass(fcm = FcmDestinationFactory.create("D51")).apply { setChildClassBundleInfo(app) }
        val day = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("parcelKey", transfer)).setup().get()
        val card = Screens.waitFor { frames(); Screens.withText("怪獸故事") }
        println("monster day screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        (card!!.parent as android.view.View).findViewById<android.view.View>(galdenia.mtel.loyalty.R.id.memory_card_image).performClick()
        Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(day).nextStartedActivity }).setup()
        val book = Screens.waitFor { frames(); Screens.withText("初次見面") }
        println("stories screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the collected memory book is listed", book)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
