/*
 * Fetches the lottery award for the current period through ApiManager. The supplied Retrofit call
 * goes to executeRequest on the IO dispatcher, and GetLotteryAwardForCurrentPeriodResponseMapper
 * converts the response.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.getLotteryAwardForCurrentPeriod(
    httpRequest: suspend () -> Response<ApiResponse<GetLotteryAwardForCurrentPeriod>>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 0,
    isOffline: Boolean = false
): GetLotteryAwardForCurrentPeriod? {
    // Both refresh counts start at zero and isOffline starts false. They are passed to
    // executeRequest unchanged, together with a trailing null.
    return withContext(Dispatchers.IO) {
        executeRequest(
            httpRequest,
            GetLotteryAwardForCurrentPeriodResponseMapper,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
