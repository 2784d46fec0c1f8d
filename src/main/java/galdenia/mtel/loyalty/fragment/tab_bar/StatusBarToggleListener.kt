/*
 * Passes a switch's checked state to setWindowBrightness on the host activity's window. Nothing
 * happens when the fragment has no activity or the activity has no window.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.widget.CompoundButton
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setWindowBrightness

/**
 * 開關切換監聽器
 * 依開關狀態設定 Activity 的視窗
 */
class StatusBarToggleListener(
    val fragment: NewHomeFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 將開關狀態套用到視窗
        fragment.activity?.window?.let {
            it.setWindowBrightness(isChecked)
        }
    }
}
