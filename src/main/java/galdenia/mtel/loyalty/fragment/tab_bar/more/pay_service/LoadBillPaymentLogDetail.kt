/*
 * Fetches a single bill payment log entry on the IO dispatcher and publishes it as the view
 * model's detail, with the loading flag raised for the whole call. The request body holds the
 * access token, member id and payment id and is encrypted by encryptJson.
 * BillPaymentLogDetailMapper turns the response into a BillPaymentLogDetailInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PayHistoryViewModel.loadBillPaymentLogDetail(paymentId: Int) {
    mutableLoading.value = true
    val data = withContext(Dispatchers.IO) {
        repository.run {
            apiManager.executeRequest(
                {
                    val param = JsonObject()
                    param.addProperty("access_token", apiManager.getAccessToken2())
                    param.addProperty("member_id", memberId)
                    param.addProperty("payment_id", paymentId)
                    // The body is built before the api key headers are fetched
                    val body = param.encryptJson(false)
                    service.getBillPaymentLogDetail(
                        apiManager.getApiKeyHeaders(""),
                        body
                    )
                },
                BillPaymentLogDetailMapper,
                0,
                0,
                false,
                null
            )
        }
    }
    // These assignments run after withContext returns, so they happen back on the caller's
    // dispatcher and not on IO.
    mutableDetail.value = data
    mutableLoading.value = false
}
