/*
 * Adapts a bind-carrier API response and its flag into a nullable Boolean by passing both to
 * ServiceFactoryHelper.create with the boxed Boolean class; callers share one instance.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class BindCarrierResponseMapper : (ApiResponse<Boolean>, Boolean) -> Boolean? {
    override fun invoke(apiResponse: ApiResponse<Boolean>, flag: Boolean): Boolean? {
        return ServiceFactoryHelper.create(
            flag,
            apiResponse,
            "apiResponse",
            Boolean::class.javaObjectType
        )
    }

    companion object {
        val instance = BindCarrierResponseMapper()
    }
}
