/*
 * Lets a coroutine load appeal comparison details, parsed into AppealComparisonDetail, which comes
 * from the model.more package rather than niq_barcode. The function does no work of its own beyond
 * choosing the target class. Counts and the offline flag are forwarded unchanged.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.more.AppealComparisonDetail
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

// Sends the request through ApiManager and converts the response body to AppealComparisonDetail.
suspend fun requestAppealComparisonDetails(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<AppealComparisonDetail>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): AppealComparisonDetail {
    // Both type arguments are AppealComparisonDetail, the function's return type. The parser
    // lambda passes isSuccess, the ApiResponse, the key "apiResponse" and the class to create. Any
    // exception thrown by executeRequest propagates uncaught.
    return apiManager.executeRequest<AppealComparisonDetail, AppealComparisonDetail>(
        httpRequest = httpRequest,
        responseParser = { apiResponse, isSuccess -> 
            ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", AppealComparisonDetail::class.java)
        },
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
