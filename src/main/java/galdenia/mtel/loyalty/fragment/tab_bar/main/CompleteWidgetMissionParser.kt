/*
 * Handles a response that carries no payload data, so the factory helper is asked for Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object CompleteWidgetMissionParser : (
    ApiResponse<*>,
    Boolean
) -> Unit {
    /**
     * The Unit class token matches the Unit return type of the function interface this object
     * implements.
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
