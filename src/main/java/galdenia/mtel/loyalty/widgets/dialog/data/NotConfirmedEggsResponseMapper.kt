/*
 * Maps an ApiResponse to the egg list through ServiceFactoryHelper.create; only the raw List class
 * is passed, so the element type depends on what create builds.
 */
package galdenia.mtel.loyalty.widgets.dialog.data

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object NotConfirmedEggsResponseMapper : (ApiResponse<*>, Boolean) -> List<NotConfirmedEgg> {
    override fun invoke(
        apiResponse: ApiResponse<*>,
        httpStatusResponseCodeChecker: Boolean,
    ): List<NotConfirmedEgg> = ServiceFactoryHelper.create(
        httpStatusResponseCodeChecker,
        apiResponse,
        "apiResponse",
        List::class.java,
    ) as List<NotConfirmedEgg>
}
