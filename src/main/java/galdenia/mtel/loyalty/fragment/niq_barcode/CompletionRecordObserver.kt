/*
 * Shows the completion records in the fragment. A null list is skipped, an empty one shows
 * tvNoItem and hides the RecyclerView, and a non-empty one does the reverse.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData

class CompletionRecordObserver(
    private val niqCompletionRecordFragment: NIQCompletionRecordFragment
) : (List<UploadRecordData>?) -> Unit {
    override fun invoke(completionRecords: List<UploadRecordData>?) {
        completionRecords?.let { records ->
            with (niqCompletionRecordFragment.binding!!) {
                tvNoItem.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                recyclerView.visibility = if (records.isNotEmpty()) View.VISIBLE else View.GONE
                // Submitted even when the list is empty, so the adapter's previous items are
                // replaced.
                niqCompletionRecordFragment.adapter.submitList(records)
            }
        }
    }
}
