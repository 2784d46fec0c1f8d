/*
 * Reacts to the scan-error value. When it is true, the handler clears the scanned barcode and
 * photo, shows at most one failure dialog on the scan step, and resets uploadFailed. When it is
 * false, nothing happens.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import app.barcodedialog.MessageDialog

class ScanResultDialogHandler(
    private val viewModel: NIQBarcodeViewModel,
    private val fragment: NIQScanStepFragment
) : (Any?) -> Unit {
    override fun invoke(hasError: Any?) {
        // A null or non-Boolean argument throws here.
        val scanHasError = hasError as Boolean
        if (!scanHasError) return

        // A failed scan discards the barcode and photo; the campaign stays for the photo step's upload.
        viewModel.barcodeValue = ""
        viewModel.productBitmap = null

        val context = fragment.context

        if (context != null) {
            val dialog = fragment.messageDialog
            // An existing messageDialog blocks a second one, so repeated failures show a single
            // dialog until that field is cleared.
            if (dialog == null) {
                val dialog2 = MessageDialog(context)

                dialog2.setImage(R.drawable.ic_completed_500_per)
                dialog2.setTitle(fragment.getString(R.string.lbl_scanning_failed))
                dialog2.setDescription(fragment.getString(R.string.lbl_scanning_try_again))
                // The only button goes to the scan step's click listener with index 0, and
                // dismissal goes to the step's dismiss listener.
                dialog2.setSecondaryButton(fragment.getString(R.string.lbl_submit_invoice_confirm), ScanStepClickListener(fragment, 0))
                dialog2.setOnDismissListener(ScanStepDismissListener(fragment))
                dialog2.interactive = false
                fragment.messageDialog = dialog2
                dialog2.show()
            }
        }

        // This runs even when context is null, so the flag is reset whether or not a dialog was
        // shown.
        viewModel.uploadFailed.value = false
    }
}
