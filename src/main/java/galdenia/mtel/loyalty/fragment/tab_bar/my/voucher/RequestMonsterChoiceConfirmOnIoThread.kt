/*
 * Hands a confirm call to apiManager.executeRequest with the refresh counts and offline flag, plus
 * a parser that reads the "apiResponse" body as Unit through ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.requestMonsterChoiceConfirmOnIoThread(
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
) {
    return apiManager.executeRequest(
        httpRequest,
        { response, isOffline ->
            return@executeRequest ServiceFactoryHelper.create(isOffline, response, "apiResponse", Unit::class.java)
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
