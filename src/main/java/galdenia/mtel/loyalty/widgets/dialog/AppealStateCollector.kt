/*
 * Handles campaign results from a flow for the product dialog. Results whose campaign ID differs
 * from the dialog's record ID are dropped. A success shows a toast if the product was already
 * appealed, and otherwise opens the appeal reason bottom sheet with the member upload record ID.
 * An unexpected error shows the API error dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.BarcodeAppealReasonBottomSheet
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.CampaignResult
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import kotlinx.coroutines.flow.FlowCollector

class AppealStateCollector<T>(private val fragment: CorrectProductInfoDialogFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: an emitted value that is not a CampaignResult throws ClassCastException.
        val campaignResult = value as CampaignResult

        // Results for other products are ignored
        val id = fragment.recordId
        // The ID comes from the dialog's arguments and is -1 when missing.
        if (campaignResult.productCampaignId != id) return

        when (campaignResult) {
            is CampaignResult.Success -> {
                // Already appealed: only a toast is shown, and only while the fragment has a
                // context.
                if (campaignResult.status.hasAppealed)
                    fragment.context?.let { ctx ->
                        val successMsg = fragment.getString(R.string.you_can_only_submit_one)
                        ctx.showCheckToast(successMsg, R.drawable.icon_done)
                    }
                else {
                    val recordId = fragment.memberUploadRecordId
                    // -1 is the sentinel for an unknown upload record, and in that case no sheet
                    // opens.
                    if (recordId != -1)
                        BarcodeAppealReasonBottomSheet().apply {
                            arguments = Bundle().apply {
                                putInt("MEMBER_UPLOAD_RECORD_ID", recordId)
                            }
                            // UiStateCollector looks this sheet up by the same tag in order to
                            // dismiss it.
                            show(
                                fragment.childFragmentManager,
                                "BarcodeAppealReasonBottomSheet",
                            )
                        }
                }
            }

            is CampaignResult.UnexpectedError -> {
                // The context may be null if the fragment is detached.
                campaignResult.e.showErrorDialog(fragment.context)
            }
        }
    }
}
