package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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

/** Job 46: the badge gallery (AnyActivity 93, as the More tab's 我的徽章 opens it) shows the member's achievement badges; a tap opens one's detail. */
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
        val badge = Screens.waitFor(5_000) { frames(); Screens.withText("餵食達人") }
        assertNotNull("the member's badge is shown", badge)

        // A finger on the badge opens its detail (myBadgeDetail), drawn by Compose: its texts are read from the semantics.
        Screens.touch(badge!!.parent as View)
        fun texts(n: SemanticsNode): List<String> = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::texts)
        fun composed(v: View): List<String> = if (v is RootForTest) texts(v.semanticsOwner.unmergedRootSemanticsNode)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composed(g.getChildAt(it)) } }.orEmpty()
        assertNotNull("the badge's detail tells how it is earned", Screens.waitFor(5_000) { frames(); Screens.roots().flatMap(::composed).takeIf { "餵怪獸吃發票" in it } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
