package galdenia.mtel.loyalty.method.api

import android.app.AlertDialog

/** Confirm action of a message dialog that only closes it. */
class AlertDismissHandler : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
