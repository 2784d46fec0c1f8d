package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ApiService

class SplashRepository(private val memberId: String, private val service: ApiService,  val offlineService:ApiService,private val apiManager: ApiManager) {

    private val scope = CoroutineScope(Dispatchers.IO)

    // Starts the status check on the external scope and blocks the caller until it completes
    fun checkApiStatusWhenReturn(): ApiResult<EventList> {
        // Carries the result out of the IO coroutine to the blocked caller, and completes only
        // once init has wrapped the status response.
        val deferred = CompletableDeferred<ApiResult<EventList>>()
        scope.launch(Dispatchers.IO) {
            getApiStatus()
                .run{init(ShoppingEvent.CHECK_API_STATUS_WHEN_RETURN_SCAN, this as ApiResult<Any>)}
                .also{deferred.complete(it)}
        }
        // Calling this from the main thread holds that thread for the whole request.
        return runBlocking { deferred.await() }
    }

    suspend fun getApiStatus() =
        apiManager.requestOnIoThread<EventList> {
            getEvent(memberId, null)
        }
}
