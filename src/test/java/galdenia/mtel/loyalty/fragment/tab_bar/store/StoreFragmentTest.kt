package galdenia.mtel.loyalty.fragment.tab_bar.store

import androidx.appcompat.app.AppCompatActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 36: a signed-in member opens the Store tab and sees the store's commodities from the backend. */
@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {

    @Test
    fun storeTabListsCommodities() {
        Member.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, StoreFragment()).commitNow()
        val shown = Screens.waitFor { Screens.withText("超商 50 元購物金") }
        if (shown == null) println("store screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the store lists the seed's commodity", shown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
