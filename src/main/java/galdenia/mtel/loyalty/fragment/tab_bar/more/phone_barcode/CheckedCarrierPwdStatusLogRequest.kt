/*
 * Wraps the call that logs that the user checked the carrier password status. Like the other
 * request wrappers, it pairs the call with a parser. The payload type is Unit, so the result holds
 * nothing beyond being Unit or null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

object CheckedCarrierPwdStatusLogRequest {
    object ResponseParser : Function2<ApiResponse<Unit>, Boolean, Unit?> {
        override fun invoke(
            apiResponse: ApiResponse<Unit>,
            isOffline: Boolean
        ): Unit? = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
    }

    /**
     * Passes the suspending call, both refresh counts and the offline flag straight to
     * executeRequest, together with this file's parser and a trailing null.
     */
    suspend fun request(
        apiManager: ApiManager,
        call: suspend () -> Response<ApiResponse<Unit>>,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
    ): Unit? = apiManager.executeRequest(
        call,
        ResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
