/*
 * Sends the member's yes or no answer for an NIQ identification record and catches every failure;
 * only NIQUploadBarcode4201Exception is passed to observers, by setting mutableBooleanLiveData2 to
 * true.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.answerNiqIdentification(
    productCampaignId: Int,
    memberUploadRecordId: Int,
    answer: Boolean
) = viewModelScope.launch {
    try {
        niqBarcodeRepository.answerIdentification(productCampaignId, memberUploadRecordId, answer)
    } catch (e: MonsterApiErrorException.NIQUploadBarcode4201Exception) {
        // The specific catch has to come before the general Exception catch, or this branch would
        // never run.
        mutableBooleanLiveData2.setValue(true)
        e.toString()
    } catch (e: Exception) {
        e.toString()
    }
}
