package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import galdenia.mtel.loyalty.R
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
import org.robolectric.annotation.Config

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

    /** The gallery's only toolbar shows its way back (an arrow), and a finger on it goes back as the system back does. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun galleryWayBackGoesBack() {
        Member.signIn("0912000001")
        val gallery = Robolectric.buildActivity(AnyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", 93)).setup().get()
        Screens.waitFor { frames(); Screens.withText("成就徽章") }
        Screens.touchNavigation(gallery.window.decorView, R.id.mt_toolbar, R.drawable.back_bar_btn_icon)
        assertNotNull("a finger on it goes back as the system back does (the app's question)", Screens.waitFor(3_000) { Screens.withText(gallery.getString(R.string.app_name)) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
