/*
 * Clears the fragment's scanBusy flag, then dismisses the response-error dialog it is given.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.app.AlertDialog

class ResponseErrorDialogCallback(val fragment: ScanInvoiceFragment): Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        fragment.scanBusy = false
        dialog.dismiss()
    }
}
