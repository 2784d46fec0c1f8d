/*
 * Adapts ServiceFactoryHelper.create into the function shape executeRequest takes as a parser,
 * passing the offline flag, the response, the label "apiResponse" and Unit as the target class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object CarrierPwdStatusParser : (ApiResponse<Unit>?, Boolean?) -> Unit {
    override fun invoke(
        apiResponse: ApiResponse<Unit>?,
        isOffline: Boolean?,
    ) =
        ServiceFactoryHelper.create(
            isOffline,
            apiResponse,
            "apiResponse",
            Unit::class.java,
        )
}
