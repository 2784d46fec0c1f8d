/*
 * Asks ServiceFactoryHelper.create for the "apiResponse" payload as an untyped List. Callers must
 * filter the elements to a concrete type themselves.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object BillPaymentLogListMapper : (ApiResponse<*>?, Boolean) -> List<*>? {
    override fun invoke(apiResponse: ApiResponse<*>?, success: Boolean): List<*>? {
        return ServiceFactoryHelper.create(
            success,
            apiResponse,
            "apiResponse",
            List::class.java
        )
    }
}
