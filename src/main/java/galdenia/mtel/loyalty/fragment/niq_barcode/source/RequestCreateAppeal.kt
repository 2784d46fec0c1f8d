/*
 * Lets a coroutine submit a new appeal when no response body is expected. The request lambda and
 * the counts go to ApiManager unchanged, and a Unit parser is added.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// Sends the request through ApiManager and converts the response body to Unit.
suspend fun requestCreateAppeal(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Unit {
    // The parser asks create for Unit::class.java, and getErrorResponse is null. Any exception
    // from executeRequest is not caught here and reaches the caller.
    return apiManager.executeRequest<Unit, Unit>(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isSuccess -> 
            ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", Unit::class.java)
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
