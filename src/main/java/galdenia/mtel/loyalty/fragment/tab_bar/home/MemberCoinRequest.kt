/*
 * Builds the member-coin request body from the repository's memberId, encrypts it, and posts it
 * through the repository's service with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin.GetMemberCoinInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun HomeRepository.getMemberCoinRequest(): Response<ApiResponse<GetMemberCoinInfo>> {

    val body = GsonProvider.newGson(Unit)
    body.addProperty("member_id", memberId)

    // Only encryptJson's result is sent, not body, so member_id must be added first.
    val req = body.encryptJson(false)

    // The Response is returned as is, which matches the httpRequest lambda type that
    // requestMemberCoinOnIo accepts.
    return service.getMemberCoin(
        header = apiManager.getApiKeyHeaders(""),
        body = req
    )
}
