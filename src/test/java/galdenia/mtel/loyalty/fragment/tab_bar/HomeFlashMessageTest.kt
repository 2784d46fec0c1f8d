package galdenia.mtel.loyalty.fragment.tab_bar

import android.provider.Settings
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Feeding brings the member's flash message; its Lottie plays, then the feeding's result shows. */
@RunWith(RobolectricTestRunner::class)
class HomeFlashMessageTest {

    @Test
    fun feedingPlaysTheMembersFlashMessage() {
        Member.signIn("0912000341")
        openHome()
        assertEquals("1", Screens.waitFor { shown(R.id.tv_feed_inv_count) })
        // Animations off (as HomeMagicFruitTest): Lottie ends each animation at once; under Robolectric it never would.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Screens.roots().firstNotNullOf { it.findViewById<View>(R.id.cl_feedable) }.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val flash = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<LottieAnimationView>(R.id.lottiePlayer) }?.takeIf { it.composition != null } }
        assertEquals("flash", flash!!.composition!!.layers.first().name)
        // Played to its end, the flash makes way for the result.
        assertNotNull(Screens.waitFor { (flash.parent as View).takeIf { it.visibility == View.GONE } })
        assertEquals("+10", Screens.waitFor { shown(R.id.txtFeedCoins) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
