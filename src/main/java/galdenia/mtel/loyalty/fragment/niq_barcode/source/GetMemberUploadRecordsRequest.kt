/*
 * Loads member upload records through ApiManager. The caller's Retrofit lambda runs inside
 * executeRequest on the IO dispatcher, and MemberUploadRecordsResponseMapper, defined alongside,
 * converts the ApiResponse into a GetMemberUploadRecord.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.model.niq_barcode.GetMemberUploadRecord
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

suspend fun ApiManager.getMemberUploadRecords(
    httpRequest: suspend () -> Response<ApiResponse<GetMemberUploadRecord>>,
    tokenRefreshCount: Int = 0,
    authKeyRefreshCount: Int = 0,
    isOffline: Boolean = false
): GetMemberUploadRecord? {
    // Switching to Dispatchers.IO keeps the blocking network work off the calling thread. The
    // nullable return lets callers treat null as no result.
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
