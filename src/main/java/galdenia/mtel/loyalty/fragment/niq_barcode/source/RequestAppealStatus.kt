/*
 * Lets a coroutine read an appeal's status as an AppealStatus. The caller supplies the Retrofit
 * request and the refresh counts and offline flag, and this code adds only the AppealStatus parser
 * before delegating to ApiManager.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.AppealStatus
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// Sends the request through ApiManager and converts the response body to AppealStatus.
suspend fun requestAppealStatus(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<AppealStatus>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): AppealStatus {
    // The return type and both type arguments are AppealStatus. getErrorResponse is null, so no
    // error parser is given. Nothing here catches exceptions from executeRequest.
    return apiManager.executeRequest<AppealStatus, AppealStatus>(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isSuccess -> 
            ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", AppealStatus::class.java)
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
