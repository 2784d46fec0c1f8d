package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level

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
import org.robolectric.Shadows.shadowOf

/** Job 46: the badge gallery (AnyActivity 93, as the More tab's 我的徽章 opens it) shows the member's achievement badges. */
@RunWith(RobolectricTestRunner::class)
class BadgeGalleryTest {

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    @Test
    fun galleryShowsTheAchievementBadges() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 93)).setup()
        val category = Screens.waitFor { frames(); Screens.withText("成就徽章") }
        println("badge screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the achievement category is shown", category)
        assertNotNull("the member's badge is shown", Screens.waitFor(5_000) { frames(); Screens.withText("餵食達人") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
