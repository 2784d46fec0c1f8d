/*
 * Extracts guide mission info from an API response by delegating to the shared factory helper
 * along with the offline flag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo
import network.ApiResponse

/**
 * Matches the (ApiResponse, Boolean) parser shape that the request executor accepts.
 */
object GuideMissionParser : (
    ApiResponse<*>,
    Boolean
) -> GuideMissionInfo {
    /**
     * The result type follows from the GuideMissionInfo class token, so no cast is required.
     */
    override fun invoke(
        apiResponse: ApiResponse<*>,
        isOffline: Boolean
    ) = ServiceFactoryHelper.create(
        isOffline,
        apiResponse,
        "apiResponse",
        GuideMissionInfo::class.java
    )
}
