/*
 * Builds the gift list request body from the repository's member id and the given source, then
 * sends it encrypted through the repository's service.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import network.ApiResponse
import retrofit2.Response

internal suspend fun giftListRequest(r: HomeRepository, sourceType: String, sourceId: Int): Response<ApiResponse<List<GiftListInfoV2>>> {
    val requestMap = GsonProvider.newGson(Unit)
    requestMap.addProperty("member_id", r.memberId)
    // The body is handed to RequestFieldUtils with the source_type and source_id keys and their
    // values.
    RequestFieldUtils.addHeaders(requestMap, "source_type", sourceType, sourceId, "source_id")

    // The whole body, member_id included, goes through encryptJson with false.
    return r.service.getGiftList(r.apiManager.getApiKeyHeaders(""), requestMap.encryptJson(false))
}
