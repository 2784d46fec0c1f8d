/*
 * Runs an unread memory piece list call through ApiManager.executeRequest with
 * UnreadMemoryPieceListReader and returns the result as a list of MemoryPieceInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_piece_list.MemoryPieceInfo

import network.ApiResponse
import retrofit2.Response

suspend fun requestUnreadMemoryPieceList(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<List<MemoryPieceInfo>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): List<MemoryPieceInfo> {
    // The cast checks only that the result is a List; its elements are not checked as
    // MemoryPieceInfo until they are used.
    return manager.executeRequest(
        httpRequest,
        UnreadMemoryPieceListReader,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as List<MemoryPieceInfo>
}
