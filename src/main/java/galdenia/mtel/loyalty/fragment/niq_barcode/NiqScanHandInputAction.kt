/*
 * Pops back to the hand-input barcode destination, keeping it on the stack, then dismisses the
 * dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class NiqScanHandInputAction(
    val fragment: NIQScanStepFragment,
    val dialog: ConfirmDialog
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack(R.id.niqBarcodeHandInputFragment, false)
        dialog.dismiss()
    }
}
