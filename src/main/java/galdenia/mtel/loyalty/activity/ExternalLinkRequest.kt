/*
 * Runs an external link request through executeRequest with ExternalLinkParser, forwarding the
 * HTTP call, both refresh counts and the offline flag, plus null as the last argument.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.model.page_no.ExternalLinkResult
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal suspend fun ApiManager.requestExternalLinkOnIoThread(httpRequest: suspend () -> Response<ApiResponse<ExternalLinkResult>>, tokenRefreshCount: Int, authKeyRefreshCount: Int, isOffline: Boolean) =
    executeRequest(httpRequest, ExternalLinkParser, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
