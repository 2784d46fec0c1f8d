/*
 * Enables the dialog's confirm button while the watched button is checked and disables it when
 * unchecked; nothing happens if the dialog has no confirm button.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.widget.CompoundButton

class CheckEnabledListener(val dialog: WebContentDialog) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        dialog.confirmButton?.isEnabled = isChecked
    }
}
