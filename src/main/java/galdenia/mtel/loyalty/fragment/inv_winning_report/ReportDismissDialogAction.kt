/*
 * Dismisses the AlertDialog passed in as the callback argument, then finishes the main report
 * fragment's host activity.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.app.AlertDialog

class ReportDismissDialogAction(
    val fragment: InvWinningReportMainFragment
) :  (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        val dialog = p1 as AlertDialog
        dialog.dismiss()
        fragment.finishHostActivity()
    }
}
