/*
 * Fetches the carrier password status log and passes its carrierVerifyCodeStatus to observers
 * through mutableIntLiveData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.CarrierVerifyCodeInfo
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.getCarrierPwdStatusLog() {
    viewModelScope.launch {
        (invoiceRepository.getCarrierPwdStatusLog() as CarrierVerifyCodeInfo).apply {
            // setValue is allowed here because viewModelScope runs on the main dispatcher.
            mutableIntLiveData.setValue(carrierVerifyCodeStatus)
        }
    }
}
