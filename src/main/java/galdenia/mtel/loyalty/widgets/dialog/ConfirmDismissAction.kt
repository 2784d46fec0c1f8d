/*
 * Closes the barcode dialog on click, then passes barcodeResult2 to its onBarcodeSelected
 * callback.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View

class ConfirmDismissAction(val dialog: BarcodeSelectionDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.onBarcodeSelected.invoke(dialog.barcodeResult2)
    }
}
