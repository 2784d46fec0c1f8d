/*
 * Turns a request's success flag and response into a BillPaymentLogDetailInfo through
 * ServiceFactoryHelper.create, keyed on "apiResponse". As a function object, it is passed straight
 * to executeRequest as the mapper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.pay_service.BillPaymentLogDetailInfo
import network.ApiResponse

object BillPaymentLogDetailMapper : (ApiResponse<*>?, Boolean) -> BillPaymentLogDetailInfo? {
    override fun invoke(apiResponse: ApiResponse<*>?, success: Boolean): BillPaymentLogDetailInfo? {
        return ServiceFactoryHelper.create(
            success,
            apiResponse,
            "apiResponse",
            BillPaymentLogDetailInfo::class.java
        )
    }
}
