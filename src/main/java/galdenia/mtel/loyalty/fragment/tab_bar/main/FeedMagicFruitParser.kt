/*
 * Parses a response with no payload data by requesting Unit from the shared factory helper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object FeedMagicFruitParser : (
    ApiResponse<*>,
    Boolean
) -> Unit {
    /**
     * Unit is passed as the class token because the function interface declares a Unit result.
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
