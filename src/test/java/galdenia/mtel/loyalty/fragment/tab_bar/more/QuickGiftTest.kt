package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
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

/**
 * The More tab's 快速對獎 opens the quick prize check (AnyActivity 18), which offers the stand-in's
 * two drawn periods; three last digits keyed in show the prize they match in the latest period, or in either period
 * with both periods together (共賞), or none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuickGiftTest {
    /** Keys digits on the page's pad (each key where a finger can tap it), then lets the page show its answer. */
    private fun key(page: AnyActivity, digits: String) {
        digits.forEach { d ->
            val key = Screens.find(page.window.decorView) { it is android.widget.Button && it.text.toString() == d.toString() }!!
            assertTrue("key $d lies on the screen", Screens.onScreen(key))
            key.performClick()
        }
        Screens.waitFor { true }
    }

    /** The prize the keyed digits won in the latest (current) and the earlier period, "" where none is shown. */
    private fun shown(activity: AnyActivity): List<String> = listOf(R.id.tv_prize_result_number_current, R.id.tv_prize_result_number_early)
        .map { id -> activity.findViewById<android.widget.TextView>(id).takeIf { it.isShown }?.text?.toString().orEmpty() }

    @Test
    fun keyedLastThreeDigitsShowTheirPrize() {
        Member.signIn("0912000018")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.tap(Screens.waitFor { Screens.withText("快速對獎") })
        val page = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        val latest = Screens.waitFor { Screens.withText("07-08月") }
        assertNotNull("the latest period is offered", latest)
        assertNotNull("both periods together are offered", Screens.withText("05、08月"))

        latest!!.performClick()
        key(page, "236") // the last three digits of 114年07-08月's first prize 11847236
        assertEquals("the latest period's first prize is shown", listOf("頭獎236", ""), shown(page))
        assertEquals("a first-prize match is told as a win", "可惜沒中大獎，但有中獎", page.findViewById<android.widget.TextView>(R.id.tv_prize_result_notice).text.toString())
        val rect = { id: Int -> android.graphics.Rect().also { page.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue("the result line lies in its shown panel", rect(R.id.cl_prize_result).contains(rect(R.id.tv_prize_result_notice)))
        for (shown in listOf(R.id.tv_prize_result_notice, R.id.tv_prize_result_number_current, R.id.number1, R.id.number2, R.id.number3))
            for (period in listOf(R.id.rb_inv_period_current, R.id.rb_inv_period_early, R.id.rb_inv_period_together))
                assertTrue("the result and its digits lie clear of the period choices", Screens.onScreen(page.findViewById(shown)) && !android.graphics.Rect.intersects(rect(shown), rect(period)))
        key(page, "018") // the last three digits of 114年07-08月's special_prize 93572018 (特別獎, as Home names it)
        assertEquals("the latest period's special prize is shown", listOf("特別獎018", ""), shown(page))
        key(page, "902") // 05-06月's additional sixth prize: not drawn in the latest period
        assertEquals("no prize is shown", listOf("", ""), shown(page))
        assertNotNull("no prize is shown as none", Screens.withText("--"))

        Screens.withText("05、08月")!!.performClick()
        key(page, "902")
        assertEquals("the earlier period's additional sixth prize is found", listOf("", "增開六獎902"), shown(page))
        key(page, "097") // the last three digits of 114年05-06月's super_prize 81243097 (特獎, as Home names it)
        assertEquals("the earlier period's grand prize is found", listOf("", "特獎097"), shown(page))
        key(page, "236")
        assertEquals("the latest period's first prize is found", listOf("頭獎236", ""), shown(page))
        assertEquals("a first prize opens the prize ladder's bubble", View.VISIBLE, page.findViewById<View>(R.id.page_item_bl_prize_info).visibility)
        Screens.tap(Screens.withText("清除"))
        assertEquals("清除 leaves no prize on screen", listOf("", ""), shown(page))
        key(page, "902")
        latest.performClick()
        assertEquals("another period leaves no prize on screen", listOf("", ""), shown(page))
        key(page, "481") // drawn in neither period
        assertEquals("no prize is shown", listOf("", ""), shown(page))
    }

    /** With 快速語音 ticked on an earlier visit and the intro never seen, the loaded list shows the intro over the page;
     *  a finger on it hides it, and then the toolbar's close icon closes the page. */
    @Test
    fun lastThreeIntroCoversThePageAndTapsAway() {
        Member.signIn("0912000018")
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit() // sign-in marks the intro seen: not yet here
            .putBoolean("sw_quick_voice", true).remove("NEED_SHOW_LAST_3_WINNING_INTRO").apply()
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.tap(Screens.waitFor { Screens.withText("快速對獎") })
        val page = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        assertNotNull("the list loads", Screens.waitFor { Screens.withText("07-08月") })
        val intro = Screens.waitFor { page.findViewById<View>(R.id.cl_intro_layout).takeIf { it.isShown } }
        assertNotNull("the loaded list shows the intro", intro)
        val rect = { v: View -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        val content = intro!!.parent as View
        assertTrue("the intro covers the page on the screen: ${rect(intro)} over ${rect(content)}", Screens.onScreen(intro) && rect(intro) == rect(content))
        val word = Screens.withText(page.getString(R.string.btn_i_know)) as android.widget.TextView?
        assertTrue("the intro shows its word in white", word != null && word.parent == intro && Screens.onScreen(word) && word.currentTextColor == android.graphics.Color.WHITE)
        Screens.touch(intro)
        assertEquals("a finger on the intro hides it", View.GONE, Screens.waitFor(2_000) { intro.visibility.takeIf { it == View.GONE } })
        val close = page.findViewById<View>(R.id.close_button)
        assertTrue("the close icon shows", Screens.onScreen(close))
        Screens.touch(close)
        assertNotNull("a finger on the close icon then closes the page", Screens.waitFor { page.isFinishing.takeIf { it } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
