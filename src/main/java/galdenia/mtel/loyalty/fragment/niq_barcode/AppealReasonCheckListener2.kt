/*
 * Refreshes the appeal sheet whenever a reason box is toggled. It updates the other-reason input
 * state first and then the submit button, whichever box changed and whatever its new state.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.widget.CompoundButton

class AppealReasonCheckListener2(private val barcodeAppealReasonBottomSheet: BarcodeAppealReasonBottomSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        barcodeAppealReasonBottomSheet.updateOtherInputState()
        barcodeAppealReasonBottomSheet.updateSubmitButton()
    }
}
