package galdenia.mtel.loyalty.fragment.niq_barcode.source

import android.os.CancellationSignal
import galdenia.mtel.loyalty.model.niq_barcode.GetMemberUploadRecord
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Call

/**
 * Both refresh counters default to 0 for a first attempt and reach executeRequest unchanged.
 */
suspend fun ApiManager.getMemberUploadRecords(
    httpRequest: Function1<CancellationSignal?, Call<ApiResponse?>?>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 0,
    isOffline: Boolean = false
): GetMemberUploadRecord? {
    // Runs on the IO dispatcher so the request stays off the caller's thread; the caller suspends
    // until it finishes.
    return withContext(Dispatchers.IO) {
        executeRequest(
            httpRequest,
            MemberUploadRecordsResponseMapper,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        )
    }
}
