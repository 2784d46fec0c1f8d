/*
 * Runs one HTTP call through ApiManager.executeRequest. The constructor fixes the suspend call,
 * both refresh counts and the offline flag, and invoke forwards them unchanged with
 * UploadProfilePictureMapper as the parser.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

internal class UploadProfilePictureRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) {
    /**
     * No error-response builder is given, and the Unit? result is whatever executeRequest returns,
     * which may be null.
     */
    suspend operator fun invoke(): Unit? = manager.executeRequest(
        httpRequest = httpRequest,
        responseParser = UploadProfilePictureMapper.instance,
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        getErrorResponse = null
    )
}
