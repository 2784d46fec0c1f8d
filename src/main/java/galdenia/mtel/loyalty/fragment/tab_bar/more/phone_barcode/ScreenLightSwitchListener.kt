/*
 * Applies the screen-light switch's checked state to the activity window's brightness through
 * setWindowBrightness. Nothing happens when the fragment has no activity or window.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.widget.CompoundButton
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setWindowBrightness

internal class ScreenLightSwitchListener(
    private val fragment: PhoneBarcode3Fragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.activity?.window?.let {
            it.setWindowBrightness(isChecked)
        }
    }

}
