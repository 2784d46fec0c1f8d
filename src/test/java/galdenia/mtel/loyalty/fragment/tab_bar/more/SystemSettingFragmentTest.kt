package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.testing.Backend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 58: system settings (AnyActivity page 60); a user flips the switches and the choices are stored. */
@RunWith(RobolectricTestRunner::class)
class SystemSettingFragmentTest {

    @Test
    fun switchesStoreTheUsersChoices() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnyActivity::class.java).putExtra("type", 60)
        val activity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val voice = activity.findViewById<SwitchCompat>(R.id.sw_voice)
        val bgm = activity.findViewById<SwitchCompat>(R.id.sw_bgm)
        val animation = activity.findViewById<SwitchCompat>(R.id.sw_animation)
        assertTrue(voice.isChecked)
        assertFalse(animation.isChecked)

        voice.performClick()
        bgm.performClick()
        animation.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = AppPrefs.getPrefs(app)
        assertFalse(prefs.getBoolean("sw_voice_on", true))
        assertFalse(prefs.getBoolean("sw_bgm", true))
        assertTrue(CommonUtils.isAnimationEnabled(app))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
