/*
 * Runs the offline carrier card list call through executeRequest with the caller's HTTP call,
 * refresh counters and offline flag, and returns a list or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

/**
 * 取得離線手機條碼列表
 */
suspend fun ApiManager.getOfflineCarrierCardsRequest(
    httpRequest: suspend () -> Response<ApiResponse<List<OfflineCarrierCards>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): List<OfflineCarrierCards>? {
    // Because of erasure, the cast checks only that the value is a List; the element types are not
    // checked at runtime.
    return this.executeRequest(
        httpRequest,
        { res, offline -> ServiceFactoryHelper.create(offline, res, "apiResponse", List::class.java) as List<OfflineCarrierCards>? },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
