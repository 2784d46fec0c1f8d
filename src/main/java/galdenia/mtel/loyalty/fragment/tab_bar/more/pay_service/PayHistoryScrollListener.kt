/*
 * Reloads the bill payment log list when the pay history list goes idle or starts being dragged,
 * using the fragment's view model on each event.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class PayHistoryScrollListener(
    private val fragment: PayHistoryFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // SETTLING is not listed, so a fling does not start a load until it comes to rest.
            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                with(fragment.viewModel.value) {
                    // The loading flag is only read here, so while it is true no new load is
                    // launched.
                    if (loading.not()) {
                        viewModelScope.launch(exceptionHandler) {
                            loadBillPaymentLogList(false)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
