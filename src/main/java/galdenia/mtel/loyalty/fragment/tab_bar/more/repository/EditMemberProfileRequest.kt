/*
 * Runs a profile-edit call through executeRequest, passing on the caller's HTTP call, retry
 * counters and offline flag; the parser expects no payload, so the result is only Unit or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlin.Unit
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.editMemberProfileRequest(
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Unit? {
    return executeRequest(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isFinalResult ->
            ServiceFactoryHelper.create(isFinalResult, apiResponse, "apiResponse", Unit::class.java)
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
