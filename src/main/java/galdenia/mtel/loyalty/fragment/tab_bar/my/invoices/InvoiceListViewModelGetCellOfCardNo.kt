/*
 * Reads the member's carrier card number from the home repository and passes its cellOfCardNo to
 * observers through mutablePeriodLiveData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.getCellOfCardNo() {
    viewModelScope.launch {
        homeRepository.run {
            val memberCarrierCardNo = getMemberCarrierCardNo()
            mutablePeriodLiveData.setValue(memberCarrierCardNo.cellOfCardNo)
        }

    }
}
