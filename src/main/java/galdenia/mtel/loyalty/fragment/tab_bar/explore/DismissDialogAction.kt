/*
 * A function object that dismisses whatever AlertDialog it receives.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog

class DismissDialogAction : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
