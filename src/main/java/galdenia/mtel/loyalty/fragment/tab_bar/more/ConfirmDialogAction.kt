/*
 * When invoked, opens the profile page's edit-email dialog with the held message, then dismisses
 * the confirm dialog; the message must not be null, or `!!` throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class ConfirmDialogAction(
        private val fragment: ProfilePageFragment,
        private val message: String?,
        private val confirmDialog: ConfirmDialog
) : () -> Unit {
    override fun invoke() {
        fragment.showEditEmailDialog(message!!)
        confirmDialog.dismiss()
    }
}
