/*
 * Runs the member carrier card number call through executeRequest, passing on the caller's HTTP
 * call, refresh counters and offline flag, and returns the parsed GetMemberCarrierCardNo or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

/**
 * 取得會員手機條碼
 * @param httpRequest Http 請求
 * @param tokenRefreshCount token 更新次數
 */
suspend fun ApiManager.getMemberCarrierCardNoRequest(
    httpRequest: suspend () -> Response<ApiResponse<GetMemberCarrierCardNo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): GetMemberCarrierCardNo? {
    // The lambda reads the value under the "apiResponse" key and casts it; a non-null result of
    // another type throws ClassCastException.
    return this.executeRequest(
        httpRequest,
        { res, offline -> ServiceFactoryHelper.create(offline, res, "apiResponse", GetMemberCarrierCardNo::class.java) as GetMemberCarrierCardNo? },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
