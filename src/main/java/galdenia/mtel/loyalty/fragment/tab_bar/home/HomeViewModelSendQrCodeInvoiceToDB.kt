/*
 * Saves the left and right QR code texts as an offline invoice record in a view model coroutine;
 * errors never reach the caller.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.sendQrCodeInvoiceToDB(leftText: String, rightText: String) {
    viewModelScope.launch {
        try {
            offlineInvSyncRepository.insertOfflineQrCodeInvRecord(leftText, rightText)
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
