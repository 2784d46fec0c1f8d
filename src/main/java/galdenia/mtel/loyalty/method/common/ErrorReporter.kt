package galdenia.mtel.loyalty.method.common

import android.app.AlertDialog
import android.content.Context
import crash.CrashReporter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication

fun showError(context: Context, e: Exception, showDialog: Boolean) {
    try {
        // The exception is recorded before any UI work, so it is kept even if the dialog fails.
        CrashReporter.getInstance().recordException(e)

        if (showDialog) {
            AlertDialog.Builder(context)
                .setTitle(R.string.crash_message)
                .setPositiveButton(R.string.close, DialogClickListener())
                .setCancelable(false)
                .show()
        } else {
            InvoiceMonsterApplication().exitApp()
        }
    } catch (e: Exception) {
        e.toString()
        CrashReporter.getInstance().recordException(e)
        InvoiceMonsterApplication().exitApp()
    }
}
