/*
 * Calls the repository's manual-input invoice lookup and returns its info or null. Only the
 * duplicate-invoice exception is caught, so any other failure reaches the caller.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException

internal suspend fun HomeViewModel.fetchManualInputInfo(
    invNum: String,
    randomNum: String,
    invDate: String,
    forceUpdate: Boolean
): InvoiceManualInputInfo? {
    // A duplicate invoice is reported through _isSubmitting instead of a result
    return try { homeRepository.qrCodeInvoiceManualInput(invNum, randomNum, invDate, forceUpdate) } catch (e: MonsterApiErrorException.InvoiceDuplicateException) { mutableIsSubmitting.postValue(true); null }
}
