/*
 * Collects the appeal reasons chosen in the bottom sheet and asks the user to confirm them before
 * submitting. The reasons are read once, at click time, and handed to AppealSubmitAction, which
 * the dialog's OK button runs. Later edits in the sheet do not change that list.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import app.databinding.AppealReasonBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class AppealSubmitClickListener(
    private val barcodeAppealReasonBottomSheet: BarcodeAppealReasonBottomSheet
) : (View) -> Unit {
    override fun invoke(it: View) {
        // An invalid selection makes the click do nothing, and no message is shown from here.
        if (barcodeAppealReasonBottomSheet.isReasonValid()) {
            // Throws if the sheet's binding is already null or is not an AppealReasonBinding.
            val binding = barcodeAppealReasonBottomSheet.binding!! as AppealReasonBinding
            val selectedReasons =
                barcodeAppealReasonBottomSheet.getCheckBoxes()
                    .filter { checkBox ->
                        checkBox.isChecked
                    }
                    .map { checkBoxes ->
                        checkBoxes.text.toString()
                    }
                    .toMutableList()

            // The free-text reason is added after the checked boxes and trimmed, so "  late "
            // becomes "late".
            if (binding.cbOther.isChecked) {
                selectedReasons.add(binding.etOtherReason.text.toString().trim())
            }

            val context = barcodeAppealReasonBottomSheet.context

            // A detached sheet has no context, and then no dialog appears.
            context?.let { context ->
                val confirmDialog = ConfirmDialog(context, 0.9)
                confirmDialog.setTitle(barcodeAppealReasonBottomSheet.getString(R.string.niq_barcode_appeal_dialog_title))
                confirmDialog.setContent(barcodeAppealReasonBottomSheet.getString(R.string.niq_barcode_appeal_dialog_content))
                confirmDialog.setOkButton(barcodeAppealReasonBottomSheet.getString(R.string.confirm), AppealSubmitAction(confirmDialog, barcodeAppealReasonBottomSheet, selectedReasons))
                confirmDialog.setCancelButton(barcodeAppealReasonBottomSheet.getString(R.string.cancel)) { FragmentActionRunner(confirmDialog, 0)() }
                confirmDialog.show()
            }
        }
    }
}
