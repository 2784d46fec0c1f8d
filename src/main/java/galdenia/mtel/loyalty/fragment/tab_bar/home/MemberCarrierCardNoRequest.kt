/*
 * Sends the member carrier card number call and wraps such a call in ApiManager.executeRequest
 * with MemberCarrierCardNoMapper; getMemberCarrierCardNoRequest is the HTTP step that
 * memberCarrierCardNoRequest takes as a lambda.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo

// Runs the carrier card number request through ApiManager with its refresh counts.
internal suspend fun memberCarrierCardNoRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<GetMemberCarrierCardNo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): Any? {
    return manager.executeRequest(httpRequest, MemberCarrierCardNoMapper, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}

/**
 * This is an extension on HomeRepository, so memberId, apiManager and service come from the
 * receiver.
 */
internal suspend fun HomeRepository.getMemberCarrierCardNoRequest(): Response<ApiResponse<GetMemberCarrierCardNo>> {

    val body = GsonProvider.newGson(Unit)
    body.addProperty("member_id", memberId)

    // The same body object is passed as both the second and the fourth argument.
    val req = ApiRequestHelper.buildGuideRequest(
        apiManager,
        body,
        "access_token",
        body,
        false
    )

    return service.getMemberCarrierCardNo(
        header = apiManager.getApiKeyHeaders(""),
        body = req
    )
}
