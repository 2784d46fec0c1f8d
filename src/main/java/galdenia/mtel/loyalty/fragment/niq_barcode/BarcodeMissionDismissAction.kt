/*
 * Closes the swipe menu of the fragment's rvGoodies list through its adapter, then dismisses the
 * confirm dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class BarcodeMissionDismissAction(
    val fragment: NIQNotYetExploreFragment,
    val confirmDialog: ConfirmDialog
) : () -> Unit {

    override fun invoke() {
        val adapter = fragment.adapter
        val recyclerView = fragment.binding.rvGoodies
        adapter.closeSwipeMenu(recyclerView)
        confirmDialog.dismiss()
    }
}
