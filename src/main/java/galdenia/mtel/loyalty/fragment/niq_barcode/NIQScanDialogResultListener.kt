/*
 * Handles dialog results for the scan step, acting on the dialog type read from the bundle. An
 * edit result writes the changed barcode to the view model and the input field. A hand-input
 * result closes its dialog and opens a confirm dialog whose buttons and dismiss listener are wired
 * back to the fragment. The fragment's secondaryDialog field keeps a second confirm dialog from
 * opening while one is held.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dismissDialogByTag
import galdenia.mtel.loyalty.fragment.tab_bar.explore.insertDashes
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class NIQScanDialogResultListener(
    private val fragment: NIQScanStepFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Missing keys default to empty strings, so an absent or unknown type matches neither
        // branch and nothing happens.
        val type = result.getString("DIALOG_TYPE", "")
        val originalCode = result.getString("ON_CONFIRM_OLD_INPUT", "")
        val newCode = result.getString("ON_CONFIRM_INPUT", "")

        if (type == "DIALOG_SCAN_BARCODE_EDIT") {
            // An unchanged code skips the update, but the edit dialog is dismissed either way. For
            // example, old 123 and new 124 stores 124 and shows its insertDashes form.
            if (originalCode != newCode) {
                fragment.viewModel.barcodeValue = newCode
                fragment.binding!!.barcodeInput.setText(newCode.insertDashes())
            }

            fragment.dismissDialogByTag("edit-scan-barcode-dialog")
            return
        }

        if (type == "DIALOG_HAND_INPUT_BARCODE") {
            fragment.dismissDialogByTag("hand-input-barcode-dialog")

            val context = fragment.context

            val onConfirm = ModelSetterAction(fragment, newCode)

            // If the activity is not alive, or a secondary dialog is already held, the method
            // returns after closing the input dialog, so the typed code is not offered for
            // confirmation.
            if(!context.isActivityAlive()) return

            val dialog = fragment.secondaryDialog

            if(dialog != null) return

            val dialog2 = ConfirmDialog(fragment.requireContext())

            dialog2.setTitle(fragment.getString(R.string.lbl_hand_input_barcode_search_title,
                newCode.insertDashes()
            ))
            // The confirm action carries the new code into the OK button. The cancel button and
            // dismiss listener receive the fragment, and the cancel and OK actions also receive
            // the dialog they belong to.
            dialog2.setOkButton(fragment.getString(R.string.lbl_hand_input_barcode_search_ok), InvokeThenDismissAction(onConfirm, dialog2))
            dialog2.setCancelButton(fragment.getString(R.string.lbl_hand_input_barcode_search_cancel), ScanStepDismissAction2(fragment, dialog2))
            dialog2.setOnDismissListener(ScanFragmentDismissListener(fragment))
            dialog2.interactive = false
            dialog2.show()
            // The dialog is stored after show(), so the check above blocks another dialog until
            // this field is cleared.
            fragment.secondaryDialog = dialog2
        }
    }
}
