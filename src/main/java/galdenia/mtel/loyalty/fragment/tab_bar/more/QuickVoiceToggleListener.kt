/*
 * Saves each check change under the "sw_quick_voice" key in the app preferences. apply writes to
 * disk asynchronously, so the value may not be stored yet when this returns.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.widget.CompoundButton
import android.widget.CheckBox
import galdenia.mtel.loyalty.method.api.AppPrefs

class QuickVoiceToggleListener(
    private val checkBox: CheckBox
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPrefs.getPrefs(checkBox.context).edit().putBoolean("sw_quick_voice", isChecked).apply()
    }
}
