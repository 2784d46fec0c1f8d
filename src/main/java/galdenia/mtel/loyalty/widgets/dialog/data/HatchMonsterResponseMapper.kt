/*
 * Maps an ApiResponse to a Boolean by passing the status-check flag, the response and the boxed
 * Boolean class to ServiceFactoryHelper.create, then casting the result.
 */
package galdenia.mtel.loyalty.widgets.dialog.data

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object HatchMonsterResponseMapper : (ApiResponse<*>, Boolean) -> Boolean {
    override fun invoke(
        apiResponse: ApiResponse<*>,
        httpStatusResponseCodeChecker: Boolean,
    ): Boolean = ServiceFactoryHelper.create(
        httpStatusResponseCodeChecker,
        apiResponse,
        "apiResponse",
        Boolean::class.javaObjectType,
    ) as Boolean
}
