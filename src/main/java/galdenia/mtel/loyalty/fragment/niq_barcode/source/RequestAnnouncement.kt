/*
 * Lets a coroutine fetch an announcement as a GetAnnouncement. The caller owns the Retrofit
 * request and the refresh counts, which are passed on unchanged, and ServiceFactoryHelper.create
 * turns the ApiResponse into the result type.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// Sends the request through ApiManager and converts the response body to GetAnnouncement.
suspend fun requestAnnouncement(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<GetAnnouncement>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): GetAnnouncement {
    // Both type arguments are GetAnnouncement, matching this function's return type. The parser
    // passes isSuccess and the raw apiResponse to create together with the literal key
    // "apiResponse". Exceptions from executeRequest are not caught here.
    return apiManager.executeRequest<GetAnnouncement, GetAnnouncement>(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isSuccess -> 
            ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", GetAnnouncement::class.java)
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
