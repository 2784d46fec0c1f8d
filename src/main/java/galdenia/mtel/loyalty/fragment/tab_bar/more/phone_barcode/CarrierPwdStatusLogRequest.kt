/*
 * Wraps the carrier password status log call for ApiManager.executeRequest, pairing it with a
 * parser for the CarrierVerifyCodeInfo payload.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

object CarrierPwdStatusLogRequest {
    /**
     * An object implementing Function2, so one shared instance can be passed as the parser
     * argument; it forwards to ServiceFactoryHelper.create with the field name apiResponse.
     */
    object ResponseParser : Function2<ApiResponse<CarrierVerifyCodeInfo>, Boolean, CarrierVerifyCodeInfo?> {
        override fun invoke(
            apiResponse: ApiResponse<CarrierVerifyCodeInfo>,
            isOffline: Boolean
        ): CarrierVerifyCodeInfo? = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", CarrierVerifyCodeInfo::class.java)
    }

    /**
     * Takes the call as a suspending lambda rather than a finished response, and passes both
     * refresh counts and the offline flag through unchanged.
     */
    suspend fun request(
        apiManager: ApiManager,
        call: suspend () -> Response<ApiResponse<CarrierVerifyCodeInfo>>,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
    ): CarrierVerifyCodeInfo? = apiManager.executeRequest(
        call,
        ResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
