/*
 * Records an exception to Crashlytics, then shows a non-cancelable crash dialog or exits the app;
 * any failure on the way also exits.
 */
package galdenia.mtel.loyalty.method.common

import android.app.AlertDialog
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication

object ErrorReporter {

@JvmStatic
fun showError(context: Context, e: Exception, showDialog: Boolean) {
    try {
        FirebaseCrashlytics.getInstance().recordException(e)

        // With showDialog false the app exits right after recording.
        if (showDialog) {
            AlertDialog.Builder(context)
                .setTitle(R.string.crash_message)
                .setPositiveButton(R.string.close, DialogClickListener())
                .setCancelable(false)
                .show()
        } else {
            (context.applicationContext as InvoiceMonsterApplication).exitApp()
        }
    } catch (e: Exception) {
        e.toString()
        // Records the exception thrown inside the try, not the one passed in.
        FirebaseCrashlytics.getInstance().recordException(e)
        (context.applicationContext as InvoiceMonsterApplication).exitApp()
    }
}
}
