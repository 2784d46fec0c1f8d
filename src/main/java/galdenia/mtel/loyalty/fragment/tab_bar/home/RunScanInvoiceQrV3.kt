/*
 * Processes scanned invoice QR text. The invoice number and period taken from its start feed the
 * winning check and the view model's labels. The text is then saved offline, or sent to the API
 * and the result posted with those labels.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.retrofit.api.FetchVoucherAction
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.runScanInvoiceQrV3(leftText: String, isOfflineMode: Boolean, context: Context) {
    // Zero-width and BOM characters are stripped only for parsing; the offline record and the API
    // call below get the raw leftText.
    val cleanText = leftText.replace(Regex("[\\uFEFF\\u200B]"), "")
    // Invoice number (10 chars) followed by year (3 digits) and month (2 digits)
    if (cleanText.length >= 15) {
        // For "AB12345678" followed by "11205", year is "112", month is "05" and fullDate is
        // "11205". Non-digit characters here make toInt throw.
        val year = cleanText.substring(10, 13)
        val month = cleanText.substring(13, 15)
        val fullDate = year + month
        formatInvPeriod(fullDate)
        winningPeriodText = cleanText.substring(0, 10)
        buildWinningResult(
            context,
            winningPeriodText,
            year.toInt(),
            month.toInt(),
            FetchVoucherAction.INSTANCE,
            ScanInvInfo(invPeriodLabel, winningPeriodText)
        )
    }
    if (isOfflineMode) {
        viewModelScope.launch {
            sendQrCodeInvoiceToDB(leftText, "")
        }
        return
    }
    // Text shorter than 15 characters sets no labels here, so the posted pair carries whatever
    // values earlier scans left.
    val scanInvoiceQrInfoV3 = ScanInvoiceQrV3Request(homeRepository.apiManager, { homeRepository.scanInvoiceQR3(leftText) }, 0, 0, false).invoke()
    mutableScanInvoiceQrResult.postValue(Pair(
        scanInvoiceQrInfoV3,
        ScanInvInfo(invPeriodLabel, winningPeriodText)
    ))
}
