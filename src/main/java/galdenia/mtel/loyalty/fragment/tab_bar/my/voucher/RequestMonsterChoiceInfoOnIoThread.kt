/*
 * Runs a monster-choice info request through apiManager.executeRequest with the caller's token and
 * auth-key refresh counts and offline flag, and turns the "apiResponse" body into a
 * MonsterChoiceInfo through ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.voucher.MonsterChoiceInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.requestMonsterChoiceInfoOnIoThread(
    httpRequest: suspend () -> Response<ApiResponse<MonsterChoiceInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): MonsterChoiceInfo {
    return apiManager.executeRequest(
        httpRequest,
        { response, isOffline ->
            return@executeRequest ServiceFactoryHelper.create(isOffline, response, "apiResponse", MonsterChoiceInfo::class.java)
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
