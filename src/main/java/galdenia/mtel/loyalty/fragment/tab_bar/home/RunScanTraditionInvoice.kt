/*
 * Processes a traditional invoice number and date. The Minguo year and month derived from the date
 * feed the winning check and the view model's labels. The invoice is then saved offline, or looked
 * up through the repository and the result posted with those labels.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toCalendar as parseCalendar
import galdenia.mtel.loyalty.retrofit.api.FetchFeedbackAction
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.util.Calendar
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.runScanTraditionInvoice(invDate: String, isOfflineMode: Boolean, invNum: String, context: Context) {
    invDate.parseCalendar(DateType.TYPE_YMD.format)?.let {
        val traditionInvNum = invNum
        // Republic of China (Minguo) year
        val year = it[Calendar.YEAR] - 1911
        val month = it[Calendar.MONTH] + 1
        // The month is zero-padded so the period has five digits like the QR path's, e.g. year 112
        // and month 5 give "11205".
        formatInvPeriod(year.toString() + month.toString().padStart(2, '0'))
        winningPeriodText = traditionInvNum
        buildWinningResult(
            context,
            traditionInvNum,
            year,
            month,
            FetchFeedbackAction.INSTANCE,
            ScanInvInfo(invPeriodLabel, winningPeriodText)
        )
    }
    // Offline, the insert is launched in viewModelScope and this function returns at once, without
    // waiting for it or posting any result.
    if (isOfflineMode) {
        viewModelScope.launch {
            sendTraditionInvoiceToDB(invNum, invDate)
        }
        return
    }
    val traditionInvoiceInfo = homeRepository.scanTraditionInvoice(invNum, invDate)
    mutableTraditionInvoiceResult.postValue(Pair(
        traditionInvoiceInfo,
        ScanInvInfo(invPeriodLabel, winningPeriodText)
    ))
}
