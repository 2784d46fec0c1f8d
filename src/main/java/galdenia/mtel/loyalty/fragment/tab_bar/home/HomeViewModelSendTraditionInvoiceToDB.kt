/*
 * Records a traditional invoice, by number and date only, for offline sync; it runs in a view
 * model coroutine and drops any exception.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.sendTraditionInvoiceToDB(invNum: String, invDate: String) {
    viewModelScope.launch {
        try {
            offlineInvSyncRepository.insertOfflineTraditionInvRecord(invNum = invNum, invDate = invDate)
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
