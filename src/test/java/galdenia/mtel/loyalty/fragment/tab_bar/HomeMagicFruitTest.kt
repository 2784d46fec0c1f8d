package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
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

/**
 * Job 13: the member's magic fruit, fed from the monster page that Home's D61 route opens, takes
 * the monster to its highest grade, which Home then shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMagicFruitTest {

    private fun grade(activity: Activity) = activity.findViewById<TextView>(R.id.tv_grade_no)?.text?.toString()?.takeIf { it.isNotEmpty() }

    private fun view(id: Int): View? = Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun magicFruitTakesTheMonsterToItsHighestGrade() {
        Member.signIn("0912000314")
        val app = RuntimeEnvironment.getApplication()
        val home = Intent(app, MainActivity::class.java).putExtra("page", "D61").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        val page = later { shadowOf(main).nextStartedActivity }!!
        assertEquals(MonsterSettingActivity::class.java.name, page.component?.className)
        assertEquals("2", later { grade(main) })

        // The device's animations are off (accessibility: remove animations): Lottie then shows each
        // animation's last frame and ends it at once; under Robolectric its animations never end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val setting = Robolectric.buildActivity(MonsterSettingActivity::class.java, page).setup().get()
        later { setting.findViewById<TextView>(R.id.magic_fruit_count_text)?.takeIf { it.text.toString() == "1" } }!!
        Screens.tap(setting.findViewById(R.id.feed_button))
        assertNotNull("the fruit's intro has played: the fruit shows", later { view(R.id.lavFruit) })
        assertEquals("你有 1 顆魔法果實，餵食後剩 0 顆。森林怪獸 吃下後不必餵滿 300 張發票，就能升到最高等級", (view(R.id.tvInfo) as TextView).text.toString())
        Screens.tap(view(R.id.lavAni))
        assertNotNull(later { Backend.log.firstOrNull { it.contains("feedMagicFruit -> 2000") } })
        // The eating animation has played: the dialog says the monster is at its highest grade.
        assertNotNull(later { Screens.withText(app.getString(R.string.upgrade_lv_max_single)) })
        Screens.tap(Screens.withText(app.getString(R.string.widget_style_ok)))

        val again = openHome()
        assertEquals("3", later { grade(again)?.takeIf { it != "2" } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
