package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import network.ApiResponse
import retrofit2.Response

/**
 * Sends only member_id and returns the raw Retrofit response, so the caller unwraps it.
 */
internal suspend fun HomeRepository.getMemberCarrierCardNoRequest(): Response<ApiResponse<GetMemberCarrierCardNo>> {

    val body = GsonProvider.newGson(Unit)
    body.addProperty("member_id", memberId)

    // The same body instance fills both body arguments, so it must be complete first.
    val req = ApiRequestHelper.buildGuideRequest(
        apiManager,
        body,
        "access_token",
        body,
        false
    )

    return service.getMemberCarrierCardNo(
        apiKey = apiManager.getApiKeyHeaders(""),
        body = req
    )
}
