/*
 * Marks an ad as not to be shown next time, raising mutableBooleanLiveData4 while the repository
 * call runs and lowering it afterwards.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.adNotShowAgain(adsId: Int) = viewModelScope.launch {
    mutableBooleanLiveData4.setValue(true)
    invoiceRepository.coverAdNotShowNextTime(adsId)
    mutableBooleanLiveData4.setValue(false)
}
