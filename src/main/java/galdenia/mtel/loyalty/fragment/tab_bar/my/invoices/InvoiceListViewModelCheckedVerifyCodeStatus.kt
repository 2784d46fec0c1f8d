/*
 * Starts a coroutine that logs, through the invoice repository, that the user checked the carrier
 * password status.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.checkedVerifyCodeStatus() {
    viewModelScope.launch {
        invoiceRepository.userCheckedCarrierPwdStatusLog()
    }
}
