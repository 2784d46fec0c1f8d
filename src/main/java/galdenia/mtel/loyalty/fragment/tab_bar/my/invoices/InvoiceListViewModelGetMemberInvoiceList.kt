/*
 * Fetches one page of member invoices for currentPeriod and then either replaces the collected
 * invoice list or adds the page to it. mutableBooleanLiveData4 is set to true while the page loads
 * and false once it is done. The paging offset comes from the last item already held, unless a
 * refresh is asked for. The raw page goes to mutableInvoiceListLiveData and its items to
 * mutableInvoiceBeanListLiveData. Exceptions are thrown again to the
 * ErrorReportingExceptionHandler built with FetchOrderAction.INSTANCE.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.retrofit.api.FetchOrderAction
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.getMemberInvoiceList(
    invListShouldRefresh: Boolean,
    context: Context,
    cardNo: String,
    cardType: String,
    invSource: String,
    isSwipeRefresh: Boolean,
    showQMonNotice: Boolean
) {
    // The handler receives uncaught exceptions from this coroutine, including the one thrown again
    // in the catch block.
    viewModelScope.launch(ErrorReportingExceptionHandler(CoroutineExceptionHandler.Key, this, FetchOrderAction.INSTANCE)) {
        try {
            mutableBooleanLiveData4.postValue(true)
            val oldList = mutableInvoiceBeanListLiveData.value ?: emptyList()
            // Offset is 0 when refreshing or when no item is held yet; otherwise it is the last
            // held item's offset, so a last item with offset 20 gives 20.
            val offset =
                if (invListShouldRefresh || oldList.lastOrNull() == null) 0 else oldList.lastOrNull()?.offset
            invoiceRepository.run {
                // The repository's refresh flag is worked out from context, currentPeriod and
                // isSwipeRefresh, separately from invListShouldRefresh.
                val refresh = InvoiceListViewModel.shouldRefreshInvoiceList(context, currentPeriod, isSwipeRefresh)
                getInvoiceList(
                    offset = offset!!,
                    period = currentPeriod,
                    carrierCardNo = cardNo,
                    cardNoType = cardType,
                    verifyType = invSource,
                    context = context,
                    isShowQMonNotice = showQMonNotice,
                    refresh = refresh
                )
            }.apply {
                val newData = this as InvoiceListData
                mutableInvoiceListLiveData.setValue(newData)
                newData.invoiceList.run {
                    // isInvListEmpty reflects only the page just fetched, not the collected list.
                    isInvListEmpty = isEmpty()
                    // A refresh replaces the list; otherwise the page is added, so 10 held plus 5
                    // fetched gives 15.
                    if (invListShouldRefresh) mutableInvoiceBeanListLiveData.setValue(this)
                    else mutableInvoiceBeanListLiveData.setValue(oldList + this)
                }
            }
            mutableBooleanLiveData4.postValue(false)
        } catch (e: Exception) {
            // Setting the current list again still gives observers a value after a failed load.
            mutableInvoiceBeanListLiveData.setValue(
                mutableInvoiceBeanListLiveData.value ?: emptyList()
            )
            throw e
        } finally {
            // finally lowers the loading flag on every exit path, including the exception that is
            // thrown again.
            mutableBooleanLiveData4.postValue(false)
        }
    }
}
