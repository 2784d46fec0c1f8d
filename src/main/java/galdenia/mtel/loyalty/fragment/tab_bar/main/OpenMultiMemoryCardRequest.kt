/*
 * Sends the multi memory card open request through executeRequest with
 * OpenMultiMemoryCardResultMapper and returns the decoded list of MultiMemoryCardInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card.MultiMemoryCardInfo
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.openMultiMemoryCardRequest(
    httpRequest: suspend () -> Response<ApiResponse<List<MultiMemoryCardInfo>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): List<MultiMemoryCardInfo> {
    // The cast checks only that the result is a List; element types are erased, so they go
    // unchecked until an item is read.
    return executeRequest(
        httpRequest,
        OpenMultiMemoryCardResultMapper.instance,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null,
    ) as List<MultiMemoryCardInfo>
}
