package galdenia.mtel.loyalty.fragment.tab_bar.splash

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import network.ApiResponse
import retrofit2.Response

internal suspend fun SplashRepository.geMemberCarrierCardNoHttpCall(): Response<ApiResponse<GetMemberCarrierCardNo>> {
    // Unlike the other splash calls, this body goes through buildWithOptionalField with
    // "access_token" instead of encryptJson.
    val params = JsonObject().apply {
        addProperty("member_id", memberId)
    }.let { ApiRequestHelper.buildGuideRequest(apiManager, it, "access_token", it, false) }

    return inv.run {
        getMemberCarrierCardNo(apiManager.getApiKeyHeaders(""), params)
    }
}
