package galdenia.mtel.loyalty.fragment.tab_bar.splash

import android.content.Context
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ApiService

class SplashRepository(internal val memberId: String, internal val inv: ApiService,  val srv:ApiService,internal val apiManager: ApiManager) {

    private val scope = CoroutineScope(Dispatchers.IO)

    // Starts the status check on the external scope and blocks the caller until it completes
    fun checkApiStatusWhenReturn(): Boolean {
        // Carries the result out of the IO coroutine to the blocked caller, and completes only
        // once completeApiStatusCheck has read the status response.
        val deferred = CompletableDeferred<Boolean>()
        scope.launch(Dispatchers.IO) {
            completeApiStatusCheck(deferred)
        }
        // Calling this from the main thread holds that thread for the whole request.
        return runBlocking { awaitApiStatusCheck(deferred) }
    }

    suspend fun getApiStatus() = apiManager.requestApiStatus({ apiStatusHttpCall() }, 0, 0, false)

    suspend fun checkVersion(context: Context) = apiManager.requestCheckVersion({ checkVersionHttpCall(context) }, 0, 0, false)

    suspend fun checkOffline() = apiManager.requestCheckOffline({ checkOfflineHttpCall() }, 0, 0, true)

    suspend fun getMemberCarrierCardNo() = apiManager.requestMemberCarrierCardNo({ geMemberCarrierCardNoHttpCall() }, 0, 0, false)

    suspend fun getTermsAgreementInfo() = apiManager.requestTermsAgreement({ termsAgreementHttpCall() }, 0, 0, false)

    suspend fun getTermsOfService(type: String) = apiManager.requestTermsOfService({ termsOfServiceHttpCall(type) }, 0, 0, false)

    suspend fun getWinningList() = apiManager.requestWinningList({ winningListHttpCall() }, 0, 0, false)
}
