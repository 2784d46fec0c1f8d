/*
 * Runs the carrier encrypt-status log call on the IO dispatcher through ApiManager.executeRequest,
 * paired with CarrierEncryptStatusLogResponseParser, and yields Unit or null.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

internal suspend fun carrierEncryptStatusLogRequest(
    apiManager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 1,
    isOffline: Boolean = false
): Unit? = withContext(Dispatchers.IO) {
    // The refresh counts and the offline flag go through unchanged, and the last argument is
    // always null.
    apiManager.executeRequest(
        httpRequest,
        CarrierEncryptStatusLogResponseParser,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
