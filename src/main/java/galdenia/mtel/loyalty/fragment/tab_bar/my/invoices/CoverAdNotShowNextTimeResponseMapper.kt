/*
 * Maps an ApiResponse<Unit> and an offline flag to ServiceFactoryHelper.create's result, with
 * Unit::class.java as the payload class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object CoverAdNotShowNextTimeResponseMapper : Function2<ApiResponse<Unit>, Boolean, Any?> {
    override fun invoke(apiResponse: ApiResponse<Unit>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
    }
}
