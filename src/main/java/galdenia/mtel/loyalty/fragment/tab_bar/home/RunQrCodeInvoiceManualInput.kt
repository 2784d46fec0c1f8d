/*
 * Processes a hand-entered QR invoice. It builds the winning-check result from the invoice date,
 * then either queues the record for offline storage or fetches the invoice info on the IO
 * dispatcher and posts it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toCalendar as parseCalendar
import galdenia.mtel.loyalty.retrofit.api.FetchBillAction
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.runQrCodeInvoiceManualInput(
    invDate: String, isOfflineMode: Boolean, invNum: String, randomNum: String, context: Context, forceUpdate: Boolean
) {
    // A date that fails to parse skips the winning check but not the save or lookup. A May 2023
    // date gives 112 and 5, since Calendar months start at zero.
    invDate.parseCalendar(DateType.TYPE_YMD.format)?.let {
        buildWinningResult(
            context,
            invNum,
            // Republic of China (Minguo) year
            it[Calendar.YEAR] - 1911,
            it[Calendar.MONTH] + 1,
            FetchBillAction.INSTANCE,
            null
        )
    }
    if (isOfflineMode) {
        viewModelScope.launch {
            sendHandQrCodeInvToDB(invNum, randomNum, invDate)
        }
        return
    }
    // A null fetch result, as for a duplicate invoice, posts nothing to _manualInputInfo.
    withContext(Dispatchers.IO) {
        fetchManualInputInfo(invNum, randomNum, invDate, forceUpdate)
    }?.let {
        _manualInputInfo.postValue(it)
    }
}
