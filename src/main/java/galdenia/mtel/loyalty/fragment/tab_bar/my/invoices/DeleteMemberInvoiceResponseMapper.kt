package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

/**
 * Stateless mapper; Unit::class.java must stay in step with the ApiResponse<Unit> type.
 */
object DeleteMemberInvoiceResponseMapper : Function2<ApiResponse<Unit>, Boolean, Any?> {
    override fun invoke(apiResponse: ApiResponse<Unit>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
    }
}
