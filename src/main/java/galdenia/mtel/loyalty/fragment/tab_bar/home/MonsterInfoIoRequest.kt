/*
 * Wraps a suspend monster-grade HTTP call for ApiManager's executeRequest and returns a
 * GetMonsterGradeInfo. It takes the same arguments as the other request wrappers here and differs
 * from them only in the DTO class its converter passes to ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestMonsterInfoOnIo(
    httpRequest: suspend () -> Response<ApiResponse<GetMonsterGradeInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GetMonsterGradeInfo {

    return executeRequest(
        httpRequest,
        // Converts the API response into the DTO.
        { apiResponse, flag ->
            ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", GetMonsterGradeInfo::class.java)
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )

}
