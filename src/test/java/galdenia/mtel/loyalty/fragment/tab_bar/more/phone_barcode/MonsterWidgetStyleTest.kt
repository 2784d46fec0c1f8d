package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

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

/** Job 60 (widget style): the widget style page (AnyActivity 63) lists the monster styles the backend has (monsterWidgetStyleList). */
@RunWith(RobolectricTestRunner::class)
class MonsterWidgetStyleTest {
    @Test
    fun stylePageListsTheBackendsStyles() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000060")
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 63)).setup()
        assertNotNull("the styles are listed: " + Screens.roots().map { Screens.texts(it) }, Screens.waitFor { Screens.withText("預設怪獸") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
