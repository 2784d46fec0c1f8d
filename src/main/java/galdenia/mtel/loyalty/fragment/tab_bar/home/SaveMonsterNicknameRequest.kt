/*
 * Runs a nickname update through ApiManager.executeRequest with SaveMonsterNicknameResponseParser,
 * both refresh counts and the offline flag. No data is returned to the caller.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

class SaveMonsterNicknameRequest(
    private val manager: ApiManager,
    private val httpRequest: suspend () -> Response<ApiResponse<Unit>>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) {
    suspend operator fun invoke() {
        // The as Unit cast only succeeds when executeRequest returns Unit itself; null or another
        // value throws.
        return manager.executeRequest(
            httpRequest,
            SaveMonsterNicknameResponseParser,
            tokenRefreshCount,
            authKeyRefreshCount,
            isOffline,
            null
        ) as Unit
    }
}
