/*
 * Reacts to appeal submission states from a flow. Idle builds a success message dialog, dismisses
 * the appeal reason sheet if it is open, closes this dialog, and then shows the message.
 * UnexpectedError shows the API error dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog

import app.barcodedialog.MessageDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.BarcodeAppealReasonBottomSheet
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.ScanState
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector<T>(private val fragment: CorrectProductInfoDialogFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Unchecked cast: any value that is not a ScanState throws ClassCastException.
        when (val scanState = value as ScanState) {
            is ScanState.Idle -> {
                // If the fragment is detached, nothing is shown or dismissed.
                val ctx = fragment.context ?: return

                MessageDialog(ctx).apply {
                    setImage(R.drawable.ad)
                    setTitle(fragment.getString(R.string.appeal_success))
                    setSecondaryButton(fragment.getString(R.string.ok), null)
                    interactive = false

                    (fragment.childFragmentManager
                        .findFragmentByTag("BarcodeAppealReasonBottomSheet") as? BarcodeAppealReasonBottomSheet)
                        ?.dismiss()

                    // The fragment is dismissed inside apply, before show() runs on a message
                    // dialog that was already built with the captured context.
                    fragment.dismiss()
                }.show()
            }

            is ScanState.UnexpectedError -> {
                // The context passed here may be null if the fragment has detached.
                scanState.e.showErrorDialog(fragment.context)
            }
        }
    }

}
