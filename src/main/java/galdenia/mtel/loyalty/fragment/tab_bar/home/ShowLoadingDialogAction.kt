/*
 * Reacts to the view model's submitting flag by opening the upload confirmation dialog for the
 * manual QR-code form. Any non-null value, true or false, opens the dialog when the fragment holds
 * none. Touching outside does not cancel it. OK runs QrManualConfirmAction, Cancel runs
 * CloseDialogAction, and dismissal runs ClearQrDialogListener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

internal class ShowLoadingDialogAction(
    private val fragment: QrCodeManualFragment,
    private val viewModel: HomeViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it != null) {
            if (fragment.dialog == null) {
                val confirmDialog = ConfirmDialog(fragment.requireContext(), 0.8)
                confirmDialog.setTitle(fragment.requireContext().getString(R.string.dialog_check_invoice_upload_title))
                confirmDialog.setCanceledOnTouchOutside(false)
                confirmDialog.interactive = false
                val confirmAction = QrManualConfirmAction(
                    fragment,
                    confirmDialog
                )

                confirmDialog.setOkButton(
                    fragment.requireContext().getString(R.string.dialog_check_invoice_upload),
                    confirmAction
                )
                confirmDialog.setCancelButton(
                    fragment.requireContext().getString(R.string.btnCancel),
                    CloseDialogAction(confirmDialog)
                )
                confirmDialog.setOnDismissListener(ClearQrDialogListener(fragment))
                confirmDialog.show()
                // Storing the dialog blocks a second one while it is held.
                fragment.dialog = confirmDialog
            }
            // The flag is reset to null after each value, and the null check above skips that
            // reset.
            viewModel.mutableIsSubmitting.setValue(null)
        }
    }
}
