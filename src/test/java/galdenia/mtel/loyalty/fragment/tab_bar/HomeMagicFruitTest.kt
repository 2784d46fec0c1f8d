/*
 * Runs two magic-fruit journeys against the backend started once per class. The first opens
 * MainActivity with route D61, builds the MonsterSettingActivity it starts, feeds the fruit and
 * checks that Home's grade moves from 2 to 3. The second runs the F11-2 purchase twice, for from 0
 * and from 2, and checks which activity starts next. Both read the backend's shared request log
 * and the shadowed MainActivity's started-activity queue.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import com.android.billingclient.api.Purchase
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment
import galdenia.mtel.loyalty.google.billing.BillingManager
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
 * The member's magic fruit, fed from the monster page that Home's D61 route opens, takes
 * the monster to its highest grade, which Home then shows. The fruit bought on its page (9001, page F11-2)
 * says 知道了 and goes on to feed it (D61), or, opened with from 2, only closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeMagicFruitTest {

    /**
     * Returns null while the grade view is absent or still empty, so a later { } poll keeps
     * waiting until a grade is drawn.
     */
    private fun grade(activity: Activity) = activity.findViewById<TextView>(R.id.tv_grade_no)?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * Searches every root that Screens lists, not one activity, and returns the first view with
     * this id that is shown.
     */
    private fun view(id: Int): View? = Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun magicFruitTakesTheMonsterToItsHighestGrade() {
        Member.signIn("0912000314")
        val app = RuntimeEnvironment.getApplication()
        val home = Intent(app, MainActivity::class.java).putExtra("page", "D61").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        // MainActivity starts the monster page rather than showing it. The intent is polled off
        // the shadow's started-activity queue and reused below to build that page with its extras.
        val page = later { shadowOf(main).nextStartedActivity }!!
        assertEquals(MonsterSettingActivity::class.java.name, page.component?.className)
        // This is the grade before feeding; the last step expects 3.
        assertEquals("2", later { grade(main) })

        // The device's animations are off (accessibility: remove animations): Lottie then shows each
        // animation's last frame and ends it at once; under Robolectric its animations never end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val setting = Robolectric.buildActivity(MonsterSettingActivity::class.java, page).setup().get()
        // The feed tap waits until the member's single fruit is counted on the page.
        later { setting.findViewById<TextView>(R.id.magic_fruit_count_text)?.takeIf { it.text.toString() == "1" } }!!
        val feed = setting.findViewById<View>(R.id.feed_button)
        assertTrue("the feed button lies on the screen", Screens.onScreen(feed))
        Screens.tap(feed)
        assertNotNull("the fruit's intro has played: the fruit shows", later { view(R.id.lavFruit) })
        assertEquals("你有 1 顆魔法果實，餵食後剩 0 顆。森林怪獸 吃下後不必餵滿 300 張發票，就能升到最高等級", (view(R.id.tvInfo) as TextView).text.toString())
        // Tapping the animation view confirms the feeding, and the backend's log line ending in ->
        // 2000 shows the call went through.
        Screens.tap(view(R.id.lavAni))
        assertNotNull(later { Backend.log.firstOrNull { it.contains("feedMagicFruit -> 2000") } })
        // The eating animation has played: the dialog says the monster is at its highest grade.
        assertNotNull(later { Screens.withText(app.getString(R.string.upgrade_lv_max_single)) })
        Screens.tap(Screens.withText(app.getString(R.string.widget_style_ok)))

        val again = openHome()
        // takeIf skips the stale grade 2, so the poll waits until Home has reloaded the monster.
        assertEquals("3", later { grade(again)?.takeIf { it != "2" } })
    }

    @Test
    fun boughtMagicFruitGoesOnToFeeding() {
        Member.signIn("0912004901")
        val app = RuntimeEnvironment.getApplication()
        // Each round uses its own purchase token, so the backend records the two paid purchases
        // separately.
        for ((from, token) in listOf(0 to "tok-fruit-1", 2 to "tok-fruit-2")) {
            val home = Intent(app, MainActivity::class.java).putExtra("page", "F11-2").putExtra("event", 1).putExtra("act", 9001).putExtra("from", from)
            val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
            // nextStartedActivity removes each intent it returns, so other started screens are
            // dropped until the type 13 page appears.
            val page = later { shadowOf(main).nextStartedActivity?.takeIf { it.getIntExtra("type", -1) == 13 } }!!
            val detail = Robolectric.buildActivity(AnyActivity::class.java, page).setup().get()
            later { detail.supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().firstOrNull { it.productDetailInfo != null } }!!
            // Play's side, which only the test's own call may set: the purchase is paid.
            val play = java.net.URL(Backend.start() + "/play/purchases").openConnection() as java.net.HttpURLConnection
            // The value from Backend.start() serves as the base URL. This POST marks the token
            // paid on the backend before the app hears of the purchase, and a 200 reply is
            // required.
            play.requestMethod = "POST"
            play.doOutput = true
            play.outputStream.use { it.write("""{"purchaseToken":"$token","productId":"magic_fruit_1"}""".toByteArray()) }
            assertEquals(200, play.responseCode)
            // The callback gets a Purchase built from the same token with purchaseState 0 and an
            // empty signature.
            BillingManager.purchaseCallback!!.onPurchasesUpdated(listOf(Purchase(
                """{"orderId":"GPA.$token","productId":"magic_fruit_1","purchaseToken":"$token","purchaseState":0}""", "")))
            assertNotNull(later { Screens.withText("購買成功：魔法果實") })
            Screens.tap(Screens.withText(app.getString(R.string.C_got_it)))
            // This waits up to 1000 ms. With from 2 nothing starts, so next stays null.
            val next = Screens.waitFor(1_000) { shadowOf(main).nextStartedActivity }
            assertEquals("from $from", if (from == 2) null else MonsterSettingActivity::class.java.name, next?.component?.className)
            // In both rounds the product page finishes.
            assertTrue(detail.isFinishing)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
