/*
 * Reports an NIQ upload record's image and posts the outcome through mutableBooleanLiveData: true
 * once the repository call returns, false on any exception.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.reportImage(
    productCampaignId: Int,
    memberUploadRecordId: Int
) = viewModelScope.launch {
    try {
        niqBarcodeRepository.reportImage(productCampaignId, memberUploadRecordId)
        mutableBooleanLiveData.setValue(true)
    } catch (e: Exception) {
        e.toString()
        mutableBooleanLiveData.setValue(false)
    }
}
