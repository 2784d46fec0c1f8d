/*
 * Dialog button action that dismisses the error dialog. It then removes the item at the given
 * position when the failure is an API error exception; for any other exception it only closes the
 * open swipe menu.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.AlertDialog
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException

internal class NIQErrorDialogAction(
    private val e: Exception,
    private val fragment: NIQNotYetExploreFragment,
    private val position: Int,
) : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
        if (e is MonsterApiErrorException.ApiErrorException) {
            NIQNotYetExploreFragment.removeItemAt(fragment, position)
        } else {
            fragment.adapter.closeSwipeMenu(fragment.binding.rvGoodies)
        }
    }
}
