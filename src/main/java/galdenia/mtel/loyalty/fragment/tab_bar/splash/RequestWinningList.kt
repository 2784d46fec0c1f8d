/*
 * Runs a winning-list HTTP call through executeRequest with WinningListResponseParser and the
 * caller's counters and offline flag, returning the list.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits.WinningLastThreeInfo
import network.ApiResponse
import retrofit2.Response

// API 檢查電子發票中獎號碼
internal suspend fun ApiManager.requestWinningList(
    httpRequest: suspend () -> Response<ApiResponse<List<WinningLastThreeInfo>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): List<WinningLastThreeInfo> {
    // Because of type erasure this cast checks only that the result is a List; element types are
    // not checked until an element is read as a WinningLastThreeInfo.
    return executeRequest(
        httpRequest,
        WinningListResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as List<WinningLastThreeInfo>
}
