/*
 * Handles a manually typed traditional invoice. It passes the invoice number and the date's year
 * and month to buildWinningResult, then either submits the invoice online and publishes the reply,
 * or stores it for offline sync. Both steps run in one coroutine launched with the handler from
 * createErrorHandler.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toCalendar as parseCalendar
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.retrofit.api.FetchMessageAction
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.util.Calendar
import kotlinx.coroutines.launch

fun HomeViewModel.traditionInvoiceManualInput(
    invDate: String,
    isOfflineMode: Boolean,
    invNum: String,
    comment: String,
    amount: Int,
    context: Context
) {
    viewModelScope.launch(createErrorHandler(FetchMessageAction.INSTANCE)) {
        // If the date does not parse, the winning-result step is skipped but the submit still
        // runs. For example, a date in May 2023 gives year 112 and month 5, because Calendar
        // months start at 0.
        invDate.parseCalendar(DateType.TYPE_YMD.format)?.apply {
            // Year in the Minguo calendar
            buildWinningResult(
                context,
                invNum,
                get(Calendar.YEAR) - 1911,
                get(Calendar.MONTH) + 1,
                FetchMessageAction.INSTANCE,
                null
            )
        }
        when (isOfflineMode) {
            false -> {
                homeRepository.traditionInvoiceManualInput(
                    invNum,
                    invDate,
                    comment,
                    amount
                ).let { info: InvoiceManualInputInfo ->
                    mutableManualInputResult.setValue(info)
                }
            }
            // In offline mode the record is queued by a separate coroutine, so
            // mutableManualInputResult is not updated.
            true -> { sendHandTraditionInvToDB(invNum = invNum, invDate = invDate, comment = comment, amount = amount) }
        }
    }
}
