/*
 * Queues a hand-entered traditional invoice in the offline sync repository from a view model
 * coroutine, without waiting for it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.sendHandTraditionInvToDB(invNum: String, invDate: String, comment: String, amount: Int) {
    viewModelScope.launch {
        try {
            // The amount goes first here, ahead of the invoice number.
            offlineInvSyncRepository.insertOfflineHandTraditionInvRecord(
                amount, invNum, invDate, comment
            )
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
