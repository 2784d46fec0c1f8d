/*
 * Saves the voice switch state under sw_voice_on in app preferences on every change. apply writes
 * the change asynchronously.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.widget.CompoundButton
import galdenia.mtel.loyalty.method.api.AppPrefs

class VoiceSwitchListener(private val fragment: SystemSettingFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
        AppPrefs.getPrefs(fragment.hostActivity).edit().putBoolean("sw_voice_on", enabled).apply()
    }

}
