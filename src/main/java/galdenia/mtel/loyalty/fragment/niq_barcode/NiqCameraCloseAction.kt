/*
 * Leaves the camera step by popping it off the navigation back stack, then dismisses the confirm
 * dialog that ran this action.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class NiqCameraCloseAction(
    val fragment: NIQCameraStepFragment,
    val dialog: ConfirmDialog
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
        dialog.dismiss()
    }
}
