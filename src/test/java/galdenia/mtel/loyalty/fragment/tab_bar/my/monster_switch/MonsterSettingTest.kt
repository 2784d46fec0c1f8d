package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The seed member (monster 小發, owning the 日與夜 set) opens the monster settings
 * (D61), swipes to 載具怪獸, previews 星空 from its set (its panel on the screen, tapped by a finger) and
 * saves, which closes the page; Home then shows the new monster on 星空, under which its words read, and the
 * monster's background page marks 星空 as in use; its 更換怪獸 leads back to the monster pager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MonsterSettingTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    /** Lets the screen draw its next frames (dialogs and lists lay out on the choreographer's frames). */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** A three-stage monster's page (小綠, member 0912000314), opened as Home's D61 route opens it. */
    private fun openThreeStageMonster(): MonsterSettingActivity {
        Member.signIn("0912000314")
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", "D61").putExtra("event", 1)).setup().get()
        return Robolectric.buildActivity(MonsterSettingActivity::class.java, Screens.waitFor { frames(); shadowOf(main).nextStartedActivity }!!).setup().get()
    }

    private fun tap(text: String, root: View? = null) {
        var view = Screens.waitFor { frames(); if (root == null) Screens.withText(text) else Screens.find(root) { it is android.widget.TextView && it.text.toString() == text } } ?: error("no \"$text\" on screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        while (!view.hasOnClickListeners()) view = view.parent as View
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user reads before tapping
        view.performClick()
    }

    /** WCAG contrast of ink (its alpha laid over ground) against the opaque ground. */
    private fun contrast(ink: Int, ground: Int): Double {
        val a = android.graphics.Color.alpha(ink) / 255.0
        fun luminance(r: Double, g: Double, b: Double) = listOf(r, g, b).map { c -> (c / 255).let { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) } }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
        fun over(shift: Int) = (ink shr shift and 0xff) * a + (ground shr shift and 0xff) * (1 - a)
        val text = luminance(over(16), over(8), over(0))
        val back = luminance((ground shr 16 and 0xff).toDouble(), (ground shr 8 and 0xff).toDouble(), (ground and 0xff).toDouble())
        return (maxOf(text, back) + 0.05) / (minOf(text, back) + 0.05)
    }

    @Test
    fun switchMonsterAndBackgroundShowOnHome() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        val home = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        assertNotNull("Home shows the member's monster", Screens.waitFor { frames(); Screens.withText("小發") })

        // D61's screen as NotificationRouter opens it (act type 5).
        val setting = Robolectric.buildActivity(MonsterSettingActivity::class.java, Intent(app, MonsterSettingActivity::class.java)).setup().get()
        val pager = Screens.waitFor { frames(); setting.findViewById<ViewPager2>(R.id.monster_pager)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }!!
        pager.currentItem = 1
        Screens.waitFor(3_000) { frames(); null }
        assertEquals("the swiped-to monster's name", "載具怪獸", setting.findViewById<android.widget.TextView>(R.id.tv_scientific_name).text.toString())
        // The page's way back (its toolbar's arrow) asks about the unsaved monster; the question's 確定 stays on the page.
        Screens.touchNavigation(setting.window.decorView, R.id.mt_toolbar, R.drawable.back_bar_btn_icon)
        val question = Screens.waitFor(3_000) { frames(); Screens.withText(setting.getString(R.string.monster_switch_unsaved)) }
        assertNotNull("a finger on the way back asks about the unsaved monster", question)
        Screens.tap(Screens.find(question!!.rootView) { it.id == R.id.notice_btn_cancel })
        tap("更換背景") // the way into the background panel
        // Once the chosen background's preview has its picture, the list still lies on the screen: a finger picks 星空.
        Screens.waitFor { frames(); setting.findViewById<android.widget.ImageView>(R.id.sub_background_panel_extra_7765)
            ?.let { com.bumptech.glide.request.target.DrawableImageViewTarget(it).request?.takeIf { r -> r.isComplete } } }
        frames()
        var set = Screens.waitFor { frames(); Screens.withText("星空") }!!
        while (!set.hasOnClickListeners()) set = set.parent as View
        assertTrue("the background list lies on the screen", Screens.onScreen(set))
        Screens.touch(set)
        // The set's panel lists its backgrounds (星空 first); the member owns 星空.
        val panel = Screens.waitFor { frames(); setting.findViewById<RecyclerView>(R.id.rv_sub_items)?.getChildAt(0) }!!
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue("the set's panel shows on the screen", Screens.onScreen(panel))
        Screens.touch(panel.findViewById(R.id.cl_item))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The panel's close picture shows, and a finger on it slides the panel down and away (nothing else closes it).
        val close = setting.findViewById<android.widget.ImageView>(R.id.sub_background_panel_skip)
        assertTrue("the panel's close shows its picture on the screen", Screens.onScreen(close) && close.width > 0 && close.height > 0 && close.drawable != null)
        Screens.touch(close)
        assertTrue("a finger on it closes the panel", Screens.waitFor(3_000) { frames(); (!panel.isShown).takeIf { it } } == true)
        tap(setting.getString(R.string.save))
        Screens.waitFor(3_000) { frames(); null }
        assertTrue("the saved settings page closes, back to Home", setting.isFinishing)
        println("setting screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })

        val again = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        assertNotNull("Home shows the switched monster", Screens.waitFor { frames();
            Screens.find(again.window.decorView) { v -> v is android.widget.TextView && v.text.toString() == "載具怪獸" } })
        // Home draws the applied background behind the monster (the image it asked Glide for).
        val background = again.findViewById<android.widget.ImageView>(R.id.iv_home_background)
        val request = Screens.waitFor { frames();
            com.bumptech.glide.request.target.DrawableImageViewTarget(background).request?.takeIf { "background_night.png" in it.toString() } }
        assertNotNull("Home shows the applied background 星空", request)
        // Home's words (its nickname, 掃描, the words at its foot) read on the picture it was served.
        val served = javax.imageio.ImageIO.read(java.net.URL(Regex("model=([^,\\]]+)").find(request.toString())!!.groupValues[1]))
        val sky = served.getRGB(served.width / 2, served.height / 2)
        for (word in listOf<android.widget.TextView>(again.findViewById(R.id.tv_nickname), again.findViewById(R.id.tv_scan_invoice),
                Screens.find(again.window.decorView) { v -> v is android.widget.TextView && v.text.toString() == app.getString(R.string.home_transfer) } as android.widget.TextView))
            assertTrue("\"${word.text}\" (#%08x) reads on 星空 (#%08x): contrast %.2f".format(word.currentTextColor, sky, contrast(word.currentTextColor, sky)),
                contrast(word.currentTextColor, sky) >= 4.5)

        val page = Robolectric.buildActivity(MonsterSettingActivity::class.java, Intent(app, MonsterSettingActivity::class.java)).setup().get()
        // Reopened, the page stands on the active monster (the second, not the first) and shows its name.
        val reopened = Screens.waitFor { frames(); page.findViewById<ViewPager2>(R.id.monster_pager)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }!!
        Screens.waitFor(3_000) { frames(); null }
        assertEquals("the pager stands on the active 載具怪獸", 1, reopened.currentItem)
        assertEquals("the page shows 載具怪獸", "載具怪獸", page.findViewById<android.widget.TextView>(R.id.tv_scientific_name).text.toString())
        tap("更換背景", page.window.decorView)
        val using = Screens.waitFor { frames(); Screens.find(page.window.decorView) { v -> v.id == R.id.tv_using && v.isShown } }
        assertEquals("the applied background is in use", "星空", (using?.parent as View).findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // The background tab's 更換怪獸 lies whole on the screen; a finger on it brings the monster pager back.
        val back = Screens.waitFor { frames(); Screens.find(page.window.decorView) { v -> v is android.widget.TextView && v.text.toString() == "更換怪獸" } }
            ?: error("no 更換怪獸 on the background tab: " + Screens.texts(page.window.decorView).joinToString(" / "))
        val shown = android.graphics.Rect().also { back.getGlobalVisibleRect(it) }
        assertTrue("更換怪獸 lies whole on the screen: $shown", Screens.onScreen(back) && shown.width() == back.width && shown.height() == back.height && back.height > 0)
        Screens.touch(back)
        assertNotNull("更換怪獸 brings the monster pager back", Screens.waitFor { frames(); page.findViewById<ViewPager2>(R.id.monster_pager)?.takeIf { it.isShown } })

        // A member without the set previews 星空 and taps its coin price: its transfer opens (no page of its own: Home).
        Member.signIn("0912000002")
        val other = Robolectric.buildActivity(MonsterSettingActivity::class.java, Intent(app, MonsterSettingActivity::class.java)).setup().get()
        Screens.waitFor { frames(); other.findViewById<ViewPager2>(R.id.monster_pager)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }!!
        tap("更換背景", other.window.decorView)
        tap("星空", other.window.decorView)
        Screens.waitFor { frames(); other.findViewById<RecyclerView>(R.id.rv_sub_items)?.getChildAt(0) }!!.findViewById<View>(R.id.cl_item).performClick()
        assertNotNull("星空's coin price", Screens.waitFor { frames(); other.findViewById<android.widget.TextView>(R.id.background_switch_fragment_title_text)?.takeIf { it.text.toString() == "200" } })
        Screens.tap(Screens.withText("200"))
        assertEquals("the coin price opens its transfer", MainActivity::class.java.name, shadowOf(other).nextStartedActivity?.component?.className)
    }

    /** A three-stage monster's page (小綠, 森林怪獸), opened as Home's D61 route opens it: a finger drags it up until its name, kind and next-level hint lie whole on the screen. */
    @Test
    fun threeStageMonsterNameAndHintScrollOnScreen() {
        val setting = openThreeStageMonster()
        val hint = Screens.waitFor { frames(); setting.findViewById<android.widget.TextView>(R.id.tv_full_level_hint)?.takeIf { it.text.toString() == "再餵 300 張發票升級" } }!!
        val page = setting.window.decorView
        val whole = { v: View -> android.graphics.Rect().let { v.isShown && v.getGlobalVisibleRect(it) && it.height() == v.height && it.bottom <= page.height } }
        for (view in listOf<View>(hint, setting.findViewById(R.id.tv_nickname), setting.findViewById(R.id.tv_scientific_name))) {
            Screens.waitFor(5_000) { frames(); view.takeIf(whole) ?: null.also {
                val t = android.os.SystemClock.uptimeMillis()
                page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, page.width / 2f, 700f, 0))
                for (y in 650 downTo 500 step 50) page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700 - y, android.view.MotionEvent.ACTION_MOVE, page.width / 2f, y.toFloat(), 0))
                page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, page.width / 2f, 500f, 0))
            } }
            assertTrue("\"${(view as android.widget.TextView).text}\" lies whole on the screen: " + android.graphics.Rect().also { view.getGlobalVisibleRect(it) }, whole(view))
        }
        assertEquals("小綠", setting.findViewById<android.widget.TextView>(R.id.tv_nickname).text.toString())
    }

    /** A finger on the monster's nickname (小綠) opens the nickname dialog; a name of spaces only keeps it open. */
    @Test
    fun nicknameOpensTheNicknameDialog() {
        val setting = openThreeStageMonster()
        Screens.tap(Screens.waitFor { frames(); setting.findViewById<android.widget.TextView>(R.id.tv_nickname)?.takeIf { it.text.toString() == "小綠" } })
        val input = Screens.waitFor(3_000) { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<android.widget.EditText>(R.id.nickname_input) } }
        assertNotNull("the nickname opens the nickname dialog", input)
        input!!.setText("   ")
        Screens.tap(input.rootView.findViewById(R.id.confirm_button))
        frames()
        assertTrue("a name of spaces only keeps the dialog open", input.isShown)
    }

    /** A set whose backgrounds none is marked chosen still opens its panel, and the preview stays as it was. */
    @Test
    fun setWithNothingChosenKeepsThePreview() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        val setting = Robolectric.buildActivity(MonsterSettingActivity::class.java, Intent(app, MonsterSettingActivity::class.java)).setup().get()
        Screens.waitFor { frames(); setting.findViewById<ViewPager2>(R.id.monster_pager)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }!!
        tap("更換背景", setting.window.decorView)
        tap("星空", setting.window.decorView)
        Screens.waitFor { frames(); setting.findViewById<RecyclerView>(R.id.rv_sub_items)?.getChildAt(0) }!!
        val viewModel = (setting.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as BackgroundSwitchFragment).viewModel
        val set = viewModel.subBackground!!
        set.backgrounds.forEach { it.isSelected = false }
        val preview = viewModel.previewBackground
        viewModel.subBackgroundData.value = set
        frames()
        assertEquals("the set's panel still shows its title", "日與夜", setting.findViewById<android.widget.TextView>(R.id.sub_background_panel_panel_title_text)?.text?.toString())
        assertTrue("the preview stays as it was", preview === viewModel.previewBackground)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
