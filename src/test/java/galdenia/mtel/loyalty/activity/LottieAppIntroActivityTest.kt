/*
 * Builds the intro with is_device_transfer set to false, pages through its slides and checks that
 * only the last one hands on to the sign-in screen. Each check reads the activity start
 * Robolectric recorded, and nextStartedActivity takes that start off the queue.
 */
package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intro slides, as Splash opens them for a new user, lead on to the sign-in on the last slide. */
@RunWith(RobolectricTestRunner::class)
class LottieAppIntroActivityTest {

    @Test
    fun lastSlideOpensSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LottieAppIntroActivity::class.java).apply {
            putExtras(Bundle().apply { putBoolean("is_device_transfer", false) })
        }
        // setup() runs the activity through create, start and resume, so the view tree and the
        // pager's adapter exist before the pager is looked up.
        val intro = Robolectric.buildActivity(LottieAppIntroActivity::class.java, intent).setup().get()
        val pager = Screens.find(intro.window.decorView) { it is ViewPager2 } as ViewPager2
        assertEquals("five slides", 5, pager.adapter!!.itemCount)
        // Page 0 is where the intro starts; pages 1 to 3 each get 500 ms so that any start caused
        // by the page change is queued before the null check.
        for (page in 1..3) {
            pager.currentItem = page
            Screens.waitFor(500) { null }
            assertNull("slide $page stays in the intro", shadowOf(intro).nextStartedActivity)
        }
        // Index 4 is the fifth slide, the last one by the count asserted above.
        pager.currentItem = 4
        val next = Screens.waitFor { shadowOf(intro).nextStartedActivity }
        assertEquals(AuthenticationActivity::class.java.name, next?.component?.className)
    }

    /**
     * Backend.start runs once before this class's tests.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
