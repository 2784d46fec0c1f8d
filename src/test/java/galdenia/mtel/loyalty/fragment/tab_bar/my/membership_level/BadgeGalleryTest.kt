package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The badge gallery (AnyActivity 93, as the More tab's 我的徽章 opens it) shows the member's achievement, season and
 * mystery badges; a tap opens one's detail. The More tab's new-badges dialog pages through the member's new badges.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeGalleryTest {

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** The texts Compose draws (read from the semantics) on every window. */
    private fun composed(): List<String> {
        fun texts(n: SemanticsNode): List<String> = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::texts)
        fun composed(v: View): List<String> = if (v is RootForTest) texts(v.semanticsOwner.unmergedRootSemanticsNode)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composed(g.getChildAt(it)) } }.orEmpty()
        return Screens.roots().flatMap(::composed)
    }

    /** The colour Compose lays out a drawn text in (from its text layout), on whichever window draws it. */
    private fun composedColour(text: String): Color? {
        fun node(n: SemanticsNode): SemanticsNode? = n.takeIf { text in n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } ?: n.children.firstNotNullOfOrNull(::node)
        fun inView(v: View): SemanticsNode? = if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { inView(g.getChildAt(it)) } }
        val layouts = mutableListOf<TextLayoutResult>()
        Screens.roots().firstNotNullOfOrNull(::inView)?.config?.get(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        return layouts.firstOrNull()?.layoutInput?.style?.color
    }

    private fun contrast(a: Color, b: Color) = (maxOf(a.luminance(), b.luminance()) + 0.05f) / (minOf(a.luminance(), b.luminance()) + 0.05f)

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
        assertNotNull("the badge's detail tells how it is earned", Screens.waitFor(5_000) { frames(); composed().takeIf { "餵怪獸吃發票" in it } })
    }

    /** A member's season and mystery badges (seed "i105c") show; a finger on each opens its dialog. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun galleryShowsSeasonAndMysteryBadgesAndOpensTheirDialogs() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912105301")
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 93)).setup()
        val season = Screens.waitFor { frames(); Screens.withText("賽季徽章-金") }
        assertNotNull("the season badge is shown: " + Screens.roots().map(Screens::texts), season)
        Screens.touch(season!!.parent as View)
        assertNotNull("its dialog lists the seasons it was won in", Screens.waitFor(5_000) { frames(); composed().takeIf { "2025 4-6月" in it && "2025 7-9月" in it } })
        // The dialog has no panel, so its name and description lie on the gallery's page under the dialog window's dim.
        val dim = (Screens.roots().last().layoutParams as WindowManager.LayoutParams).takeIf { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }!!.dimAmount
        val page = Color((Screens.roots().first().background as ColorDrawable).color)
        val ground = Color(page.red * (1 - dim), page.green * (1 - dim), page.blue * (1 - dim))
        for (text in listOf("賽季徽章-金", "在賽季中排名成績為前10%而獲得的徽章"))
            assertTrue("$text reads on the dim: ${contrast(composedColour(text)!!, ground)}:1", contrast(composedColour(text)!!, ground) >= 4.5f)
        // Its label 賽季獎勵 lies on its band (TitleBackground), each season on its cell (SeasonCellBackground).
        for ((text, band) in listOf("賽季獎勵" to theme.TitleBackground, "2025 4-6月" to theme.SeasonCellBackground))
            assertTrue("$text reads on its band: ${contrast(composedColour(text)!!, band)}:1", contrast(composedColour(text)!!, band) >= 4.5f)
        ShadowDialog.getLatestDialog().onBackPressed()
        // The list is dragged until the badge's middle, where a finger touches it, lies above the screen's foot.
        val mystery = Screens.scrolledTo(R.id.rv_badges_block) { frames(); (Screens.withText("深夜食堂")?.parent as View?)
            ?.takeIf { IntArray(2).also(it::getLocationInWindow)[1] + it.height / 2 < it.resources.displayMetrics.heightPixels } }
        assertNotNull("the mystery badge is shown: " + Screens.roots().map(Screens::texts), mystery)
        Screens.touch(mystery!!)
        assertNotNull("its dialog tells how it is earned", Screens.waitFor(5_000) { frames(); composed().takeIf { "在午夜十二點後登錄一張餐廳的發票" in it } })
        // Its close (tinted white) and its texts lie on its panel (PopUp_background).
        assertTrue("the white close shows on the panel: ${contrast(Color.White, theme.PopUp_background)}:1", contrast(Color.White, theme.PopUp_background) >= 3f)
        for (text in listOf("深夜食堂", "在午夜十二點後登錄一張餐廳的發票"))
            assertTrue("$text reads on the panel: ${contrast(composedColour(text)!!, theme.PopUp_background)}:1", contrast(composedColour(text)!!, theme.PopUp_background) >= 4.5f)
        ShadowDialog.getLatestDialog().onBackPressed()
        assertNotNull("back closes it", Screens.waitFor(3_000) { frames(); composed().takeIf { "在午夜十二點後登錄一張餐廳的發票" !in it } })
    }

    /** Through More → 我的徽章, the season section's subtitle stands above its years, each year's row of season badges shows its year above its badges, and the empty current year 本季尚無徽章 below it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun seasonYearsStandAboveTheirBadges() {
        Member.signIn("0912112101") // joined in 2022; season badges in 2023 (four seasons) and 2022 (one)
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.tap(Screens.waitFor { frames(); Screens.withText("我的徽章") })
        Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup()
        fun top(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
        val year = Screens.scrolledTo(R.id.rv_badges_block) { frames(); Screens.withText("2023")?.takeIf { top(it.parent as View) + (it.parent as View).height < it.resources.displayMetrics.heightPixels } }!!
        val badges = (year.parent as View).findViewById<View>(R.id.rv_season_badge)
        assertTrue("2023 (top ${top(year)}) lies above its badges (top ${top(badges)})", badges.isShown && top(year) + year.height <= top(badges))
        // The gallery keeps, of the years with no badges, only this one.
        val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR).toString()
        val empty = Screens.withText(thisYear)!!
        val none = (empty.parent as View).findViewById<View>(R.id.tv_season_badge_is_empty)
        assertTrue("本季尚無徽章 (top ${top(none)}) lies below $thisYear (top ${top(empty)})", none.isShown && top(empty) + empty.height <= top(none))
        val subtitle = Screens.withText("每季依排名獲得")!!
        assertTrue("the section's 每季依排名獲得 (top ${top(subtitle)}) stands above its first year (top ${top(empty)})", top(subtitle) + subtitle.height <= top(empty))
    }

    /** The More tab's new-badges dialog draws the first of two new badges; a finger's swipe brings the second. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun newBadgesDialogSwipesToTheSecondBadge() {
        Member.signIn("0912105302")
        Screens.openMain().findViewById<View>(R.id.navigation_more).performClick()
        assertNotNull("the dialog shows the first badge", Screens.waitFor { frames(); composed().takeIf { "1/2" in it && "恭喜獲得「載具新手」！" in it } })
        val page = Screens.roots().last()
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.width * 0.8f, page.height / 2f, 0))
        for (i in 1..6) page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, page.width * (0.8f - i * 0.1f), page.height / 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, page.width * 0.2f, page.height / 2f, 0))
        assertNotNull("the swipe brings the second badge: " + composed(), Screens.waitFor(5_000) { frames(); composed().takeIf { "2/2" in it && "恭喜獲得「登錄高手」！" in it } })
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
