package galdenia.mtel.loyalty.method.api

import android.app.AlertDialog

/** Confirm action of the generic API-error dialog: closes it. */
class AlertDismissListener : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
