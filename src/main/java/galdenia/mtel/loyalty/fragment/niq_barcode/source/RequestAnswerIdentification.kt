/*
 * Lets a coroutine send the answer-identification call with no body expected back. The request
 * lambda, refresh counts and offline flag pass unchanged to ApiManager, and only a Unit parser is
 * added.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// Sends the request through ApiManager and converts the response body to Unit.
suspend fun requestAnswerIdentification(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): Unit {
    // No error parser is passed (getErrorResponse is null), and nothing is caught here, so
    // failures from executeRequest go straight to the caller.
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
