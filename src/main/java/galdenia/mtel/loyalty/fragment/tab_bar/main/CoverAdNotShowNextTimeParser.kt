/*
 * Reads a payload-free response by asking the shared factory helper for Unit, passing the offline
 * flag along.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object CoverAdNotShowNextTimeParser : (
    ApiResponse<*>,
    Boolean
) -> Unit {
    /**
     * The Unit token keeps the result type in line with the declared Unit return of the function
     * interface.
     */
    override fun invoke(
        apiResponse: ApiResponse<*>,
        isOffline: Boolean
    ) = ServiceFactoryHelper.create(
        isOffline,
        apiResponse,
        "apiResponse",
        Unit::class.java
    )
}
