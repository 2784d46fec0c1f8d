/*
 * Checks that SafeClickListener passes a click on only when at least a second has gone by since
 * the last click it passed, using Robolectric's controlled clock.
 */
package galdenia.mtel.loyalty.utils

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafeClickListenerTest {
    @Test
    fun clicksWithinASecondOfTheLastAcceptedOneAreDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(SafeClickListener { clicks++ })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        view.performClick()
        view.performClick()
        // Because the third click comes 999 ms after the accepted one, it is dropped. One more
        // millisecond makes exactly 1000 ms, and that click is accepted, so one second is enough.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
