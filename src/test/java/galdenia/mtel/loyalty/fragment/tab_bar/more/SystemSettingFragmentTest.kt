/*
 * Checks the system settings page (AnyActivity type 60) as a signed-in member sees it. The test
 * finds each switch by its label and checks the default states, then flips three of them. It then
 * reads back the results in three places: the Backend's log, the switch states on screen and the
 * values stored in AppPrefs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * System settings (G05, AnyActivity page 60); a member flips the switches, the choices are
 * stored and shown, and the animation switch is logged with the backend without an error shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SystemSettingFragmentTest {

    @Test
    fun switchesStoreTheUsersChoices() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000058")
        // G05's page as NotificationRouter opens it.
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 60)).setup()
        // The cast fails if a label is missing or sits on a view that is not a SwitchCompat.
        val switches = listOf("音效", "震動", "略過動畫", "背景音樂").map { Screens.withText(it) as SwitchCompat }
        // Matches the labels to the ids in order, so a label shown on the wrong switch fails here.
        assertEquals("each switch shows its label", listOf(R.id.sw_voice, R.id.sw_vibrate, R.id.sw_animation, R.id.sw_bgm), switches.map { it.id })
        val (voice, vibrate, animation, bgm) = switches
        // Sound and vibration start on and skip-animation starts off, so each click below flips it
        // from a known state.
        assertTrue(voice.isChecked && vibrate.isChecked)
        assertFalse(animation.isChecked)

        voice.performClick()
        bgm.performClick()
        animation.performClick()
        // Waits for the Backend's log to record the animation call answered with 2000.
        assertNotNull("the switch is logged", Screens.waitFor { Backend.log.lastOrNull { it.contains("logAnimationSwitch -> 2000") } })
        // The block never yields a value, so this only lets time pass before checking that no
        // network error has appeared.
        Screens.waitFor(1_000) { null }
        assertNull("no error is shown", Screens.withText("網路連線異常，請稍後再試"))
        assertTrue("the animation switch shows on", animation.isChecked)
        assertFalse(voice.isChecked)

        val prefs = AppPrefs.getPrefs(app)
        // The default is true, so a missing key fails these checks; only a stored false passes,
        // and bgm is checked only through its stored value.
        assertFalse(prefs.getBoolean("sw_voice_on", true))
        assertFalse(prefs.getBoolean("sw_bgm", true))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
