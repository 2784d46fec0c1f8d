/*
 * Recomputes the bottom sheet's submit button whenever an attached checkbox changes, whichever
 * button changed and whatever its new state.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.widget.CompoundButton

class AppealReasonCheckListener(
    private val sheet: BarcodeAppealReasonBottomSheet
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, checked: Boolean) {
        sheet.updateSubmitButton()
    }
}
