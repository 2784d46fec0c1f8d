/*
 * Reloads member upload records, passing false, whenever the list's scroll state becomes idle or
 * dragging; the settling state triggers no load.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.recyclerview.widget.RecyclerView

internal class NIQCompletionScrollListener(
    private val fragment: NIQCompletionRecordFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE,
            RecyclerView.SCROLL_STATE_DRAGGING,
                -> {
                fragment.viewModel.getMemberUploadRecords(false, fragment.requireActivity().application)
            }
        }
    }
}
