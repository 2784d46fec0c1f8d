/*
 * Runs the widget mission completion call through ApiManager.executeRequest. Its parser asks
 * ServiceFactoryHelper.create for Unit, because the endpoint's payload type carries no data.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

object CompleteWidgetMissionRequest {
    object ResponseParser : Function2<ApiResponse<Unit>, Boolean, Unit?> {
        override fun invoke(
            apiResponse: ApiResponse<Unit>,
            isOffline: Boolean
        ): Unit? = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
    }

    /**
     * The call arrives as a suspending lambda. The refresh counts and offline flag are forwarded
     * as given, with null as the final argument.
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
