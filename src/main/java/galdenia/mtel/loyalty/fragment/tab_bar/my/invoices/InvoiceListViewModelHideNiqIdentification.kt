/*
 * Asks the NIQ repository to hide identification, catching any failure without telling observers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.hideNiqIdentification() = viewModelScope.launch {
    try {
        niqBarcodeRepository.hideIdentification()
    } catch (e: Exception) {
        e.toString()
    }
}
