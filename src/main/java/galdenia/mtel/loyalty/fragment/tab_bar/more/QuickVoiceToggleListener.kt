package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import galdenia.mtel.loyalty.method.api.getPrefs

class QuickVoiceToggleListener(
    private val checkBox: AppCompatCheckBox
): CompoundButton.OnCheckedChangeListener {

    /**
     * Saves every change under "sw_quick_voice". apply writes in the background, so the toggle
     * does not wait on disk.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkBox.context.getPrefs().edit().putBoolean("sw_quick_voice", isChecked).apply()
    }
}
