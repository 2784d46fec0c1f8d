/*
 * Runs a postcard content request through executeRequest with PostCardContentParser, forwarding
 * the HTTP call, the token and auth key refresh counts and the offline flag, with null last.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestPostCardContentOnIoThread(httpRequest: suspend () -> Response<ApiResponse<PostCardContentData>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean) =
    executeRequest(httpRequest, PostCardContentParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
