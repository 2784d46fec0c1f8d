/*
 * Runs the carrier card list call through executeRequest, passing on the caller's HTTP call,
 * refresh counters and offline flag, and returns the parsed CarrierCardInfoV2 or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardInfoV2
import network.ApiResponse
import retrofit2.Response

/**
 * 取得手機條碼列表
 */
suspend fun ApiManager.getMemberCarrierCardsRequest(
    httpRequest: suspend () -> Response<ApiResponse<CarrierCardInfoV2>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): CarrierCardInfoV2? {
    // The lambda reads the "apiResponse" value and casts it; a non-null result of another type
    // throws ClassCastException.
    return this.executeRequest(
        httpRequest,
        { res, offline -> ServiceFactoryHelper.create(offline, res, "apiResponse", CarrierCardInfoV2::class.java) as CarrierCardInfoV2? },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
