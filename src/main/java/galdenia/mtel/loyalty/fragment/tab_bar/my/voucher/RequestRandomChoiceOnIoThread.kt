/*
 * Runs a random-choice request through apiManager.executeRequest, passing along the refresh counts
 * and offline flag, and converts the "apiResponse" body into a RandomChoiceResult through
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.requestRandomChoiceOnIoThread(
    httpRequest: suspend () -> Response<ApiResponse<RandomChoiceResult>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): RandomChoiceResult {
    return apiManager.executeRequest(
        httpRequest,
        { response, isOffline ->
            return@executeRequest ServiceFactoryHelper.create(isOffline, response, "apiResponse", RandomChoiceResult::class.java)
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
