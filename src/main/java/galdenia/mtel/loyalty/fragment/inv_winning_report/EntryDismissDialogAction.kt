/*
 * Dismisses the AlertDialog passed in as the callback argument, then finishes the entry fragment's
 * host activity.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.app.AlertDialog

class EntryDismissDialogAction(
    val fragment: InvWinningReportEntryFragment
) :  (Any?) -> Unit  {
    override fun invoke(p1: Any?) {
        val dialog = p1 as AlertDialog
        dialog.dismiss()
        fragment.finishHostActivity()
    }
}
