/*
 * Loads one page of bill payment logs and either replaces the view model's log list or appends to
 * it. Paging uses base_offset, taken from the last loaded entry unless a refresh is requested. The
 * untyped list from BillPaymentLogListMapper is then narrowed to BillPaymentLogInfo items.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PayHistoryViewModel.loadBillPaymentLogList(shouldRefresh: Boolean) {
    mutableLoading.value = true
    // A refresh starts again from offset 0.
    var offset = 0
    val logs = mutableLogList.value ?: emptyList()
    if (!shouldRefresh) {
        // Continue paging from the offset of the last loaded entry
        logs.lastOrNull()?.let { offset = it.offset }
    }
    val data = withContext(Dispatchers.IO) {
        repository.run {
            apiManager.executeRequest(
                {
                    val param = JsonObject()
                    param.addProperty("access_token", apiManager.getAccessToken2())
                    param.addProperty("member_id", memberId)
                    param.addProperty("base_offset", offset)
                    // The body is built before the api key headers are fetched
                    val body = param.encryptJson(false)
                    service.getBillPaymentLogList(
                        apiManager.getApiKeyHeaders(""),
                        body
                    )
                },
                BillPaymentLogListMapper,
                0,
                0,
                false,
                null
            )
        }
    }
    // A null response counts as an empty page.
    val list = initAndFilterList(BillPaymentLogInfo::class.java, data ?: emptyList<Any>())
    // This is true only when the page has no items after filtering.
    loading = list.isEmpty()
    // A refresh replaces the list; otherwise the page is appended, e.g. 20 kept logs plus 10
    // fetched gives 30.
    mutableLogList.value = list.run {
        if (shouldRefresh) list
        else logs + list
    }
    mutableLoading.value = false
}
