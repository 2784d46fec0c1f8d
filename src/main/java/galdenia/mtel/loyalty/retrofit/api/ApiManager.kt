/*
 * Runs Retrofit calls against the app's backend, builds their auth headers from keys kept in the
 * app's private SharedPreferences, and recovers from expired tokens or auth keys by refreshing
 * them and retrying. executeRequest is the core: a successful body goes to the caller's parser,
 * while force-update or session-expired bodies lead to refreshTokensSafely or refreshAuthKey,
 * which store new values, and then a recursive retry with a raised counter. Concurrent token
 * refreshes share one Deferred guarded by refreshMutex. refreshTokensBlocking and
 * performTaskWhenApiKeyIsInit wrap the suspend refresh paths for callers outside coroutines.
 * Refresh success and some refresh failures are written to the session log.
 */
package galdenia.mtel.loyalty.retrofit.api

import android.app.Application
import android.content.Context
import galdenia.mtel.loyalty.activity.SplashOrBarcodeCallback
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.authentication.OAuthTokenData
import app.provider.ServiceLocator
import network.ApiResponse
import okhttp3.Request
import retrofit2.Response
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ApiManager(
    application: InvoiceMonsterApplication,
    tokenRepository: TokenRepository,
    authKeyRepository: AuthKeyRepository
) {
    private val tokenRepository: TokenRepository = tokenRepository
    private val authKeyRepository: AuthKeyRepository = authKeyRepository
    private val application: Application = application
    /**
     * Serializes writes of the token values in updateTokensCache.
     */
    private val tokenMutex = Mutex()
    /**
     * Serializes writes of the online or offline auth key in refreshAuthKey.
     */
    private val authKeyMutex = Mutex()
    /**
     * Guards reading and replacing refreshTokensJob so that only one refresh starts at a time.
     */
    private val refreshMutex = Mutex()
    /**
     * The last started token refresh. It stays set after completion, and a completed job, failed
     * or not, is replaced on the next call.
     */
    private var refreshTokensJob: Deferred<Unit>? = null

    // Concurrent callers share one running refresh job.
    suspend fun refreshTokensSafely() {
        refreshMutex.withLock {
            // A running job is reused, so callers arriving during a refresh wait on the same
            // request instead of sending another.
            if (refreshTokensJob == null || refreshTokensJob!!.isCompleted) {
                // The job runs in its own IO scope, so cancelling one waiting caller does not
                // cancel the refresh for the others.
                refreshTokensJob = CoroutineScope(Dispatchers.IO).async {
                    val data = tokenRepository.refreshToken(
                        AppPrefs.getRefreshToken(application)
                    )
                    // Only reached when refreshToken returned without throwing, so this logs a
                    // success before the tokens are cached.
                    logSessionEvent(
                        2000,
                        "tokenRefreshSuccess",
                        ""
                    )
                    updateTokensCache(data)
                }
            }
        }

        // Awaited outside the lock so other callers can join meanwhile; a failure of the job is
        // rethrown to every waiter.
        refreshTokensJob?.await()
    }

    /**
     * Stores both tokens and their expiry moments as absolute epoch milliseconds. For example,
     * expiresIn = 300 stored at time t gives ATRefreshTime = t + 300000.
     */
    suspend fun updateTokensCache(data: OAuthTokenData) {
        tokenMutex.withLock {
            application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
                .putString("RefreshToken", data.refreshToken).apply()
            application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
                .putString("AccessToken", data.accessToken).apply()
            application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
                .putLong("ATRefreshTime", System.currentTimeMillis() + (data.expiresIn * 1000L)).apply()
            application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
                .putLong("RTRefreshTime", System.currentTimeMillis() + (data.refreshExpiresIn * 1000L)).apply()
        }
    }

    fun getAccessToken2(): String = AppPrefs.getAccessToken(application)

    suspend fun getMonsterProxyHeaders(): Map<String, String> =
        withContext(Dispatchers.IO) {
            // Each call gets a fresh random X-Request-ID. The Authorization value is the stored
            // online key, or empty if none is stored, and no refresh is attempted here.
            return@withContext mapOf(
                "Authorization" to application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                    .getString("global_api_auth_key", "")!!,
                "X-Request-ID" to UUID.randomUUID().toString()
            )
        }

    suspend fun getApiKeyHeaders(host: String): Map<String, String> =
        withContext(Dispatchers.IO) {
            // An empty stored key triggers one online key fetch before the headers are built.
            if (application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                    .getString("global_api_auth_key", "")!!.isEmpty()
            ) {
                refreshAuthKey(false)
            }
            // An empty host is sent as Qm-Source "app".
            val source: String = host.ifEmpty { "app" }
            return@withContext mapOf(
                "Authorization" to application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                    .getString("global_api_auth_key", "")!!,
                "Qm-Client-Uuid" to AppPrefs.getMemberId(application),
                "Qm-App-Version" to "4.19.0",
                "Qm-Device-Type" to "1",
                "Qm-Source" to source
            )
        }

    suspend fun getApiKeyHeadersOffline(): Map<String, String> =
        withContext(Dispatchers.IO) {
            if (application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                    .getString("global_api_auth_key_offline", "")!!.isEmpty()
            ) {
                refreshAuthKey(true)
            }
            // Source is fixed empty, so Qm-Source for offline headers is always "app".
            val source: String = ""
            return@withContext mapOf(
                "Authorization" to application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                    .getString("global_api_auth_key_offline", "")!!,
                "Qm-Client-Uuid" to AppPrefs.getMemberId(application),
                "Qm-App-Version" to "4.19.0",
                "Qm-Device-Type" to "1",
                "Qm-Source" to source.ifEmpty { "app" }
            )
        }

    /**
     * The result of executeRequest is cast to String. An error handler is passed only when
     * isGetErrorMessage is true; otherwise a non-OK body ends in an exception.
     */
    suspend fun getDecryptedString(
        httpRequest: suspend () -> Response<ApiResponse<Any>>,
        isGetErrorMessage: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        return@withContext executeRequest(httpRequest, InvokeWithBoolean(), 0, 0, false, if (isGetErrorMessage)
            InvokeWithString()
        else
            null) as String
    }

    /**
     * Runs the request through [executeRequest] (online, retry counters at 0) and returns its data
     * parsed as [T].
     */
    suspend inline fun <reified T : Any> requestOnIoThread(
        noinline httpRequest: suspend () -> Response<ApiResponse<T>>
    ): T = withContext(Dispatchers.IO) {
        // The anonymous TypeToken subclass captures the reified T so the parser receives the full
        // generic type.
        executeRequest(
            httpRequest,
            { apiResponse, isOffline -> apiResponse.parseData<T>(object : com.google.gson.reflect.TypeToken<T>() {}.type, isOffline) },
            0,
            0,
            false,
            null
        )
    }

    /**
     * The two counters cap retries: tokenRefreshCount allows token refreshes while it is at most
     * 3, and authKeyRefreshCount allows a single auth-key refresh. A non-null getErrorResponse
     * result is returned instead of throwing for bodies that are neither OK nor recoverable.
     */
    suspend fun <T, R> executeRequest(
        httpRequest: suspend () -> Response<ApiResponse<T>>,
        responseParser: (ApiResponse<T>, Boolean) -> R,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean,
        getErrorResponse: ((ApiResponse<T>, String) -> R)?
    ): R = withContext(Dispatchers.IO) {
        var url: String = ""
        try {
            val response: Response<ApiResponse<T>> = httpRequest()
            val request: Request = response.raw().request
            url = request.url.toString().replace("v1", "").replace("v2", "")
            // Stops here if the coroutine was cancelled while the request was in flight, before
            // the body is used.
            ensureActive()

            if (!response.isSuccessful) {
                throw HttpErrorException.NetworkErrorException("response is not successful.", url)
            }

            val body = response.body()
                ?: throw HttpErrorException.IllegalHttpStateException("Response body cannot be null.")

            if (body.isOkOrAccepted()) {
                return@withContext responseParser(body, isOffline)
            }

            // Refresh the tokens or the auth key, then retry the request.
            if (body.isForceUpdate() && tokenRefreshCount <= 3) {
                refreshTokensSafely()
                return@withContext executeRequest(
                    httpRequest,
                    responseParser,
                    tokenRefreshCount + 1,
                    authKeyRefreshCount,
                    isOffline,
                    getErrorResponse
                )
            } else if (body.isForceUpdate() && tokenRefreshCount > 3) {
                throw MonsterApiErrorException.IllegalTokenStateException()
            } else if (body.isSessionExpired() && authKeyRefreshCount < 1) {
                refreshAuthKey(isOffline)
                return@withContext executeRequest(
                    httpRequest,
                    responseParser,
                    tokenRefreshCount,
                    authKeyRefreshCount + 1,
                    isOffline,
                    getErrorResponse
                )
            } else if (body.isSessionExpired() && authKeyRefreshCount >= 1) {
                throw MonsterApiErrorException.IllegalAuthKeyStateException()
            }

            val errorResponse: R? =
                getErrorResponse?.invoke(body, url)

            if (null != errorResponse) {
                return@withContext errorResponse
            }

            // Any other non-OK body is turned into an exception by the body itself, carrying the
            // cleaned URL.
            throw body.toException(url)
        } catch (e: Exception) {
            // Cancellation is rethrown first so it is not wrapped as a network error below.
            if (e is CancellationException) throw e
            when (e) {
                is MonsterApiErrorException,
                is CarrierApiErrorException,
                is DonateApiErrorException,
                is HttpErrorException,
                is OAuthApiErrorException,-> {
                    var errorCode = 0
                    var taEventSourceType: String? = null
                    // Passed as the log's third argument; only the 4011 case fills it, with the
                    // stored refresh token.
                    var rtPart2 = ""

                    // Token refresh failures are logged before rethrowing.
                    when (e) {
                        is OAuthApiErrorException.RefreshToken4010Exception -> {
                            errorCode = e.errorCode
                            taEventSourceType = "tokenRefreshFail"
                        }
                        is OAuthApiErrorException.RefreshToken4011Exception -> {
                            errorCode = e.errorCode
                            rtPart2 = AppPrefs.getRefreshToken(application)
                            taEventSourceType = "tokenRefreshTimeout"
                        }
                        is OAuthApiErrorException.RefreshToken4012Exception -> {
                            // Not logged.
                        }
                        is OAuthApiErrorException -> {
                            errorCode = e.errorCode
                            taEventSourceType = "tokenRefreshAbnormal"
                        }
                        else -> {
                            errorCode = 0
                        }
                    }
                    // A log entry is written only when an event name was set, so 4012 and
                    // non-OAuth exceptions rethrow without logging.
                    taEventSourceType?.let { logSessionEvent(errorCode, it, rtPart2) }
                    throw e
                }
                else -> {
                    // Any other exception is wrapped as a network error with its message and the
                    // URL, or an empty URL if the failure came before the response.
                    val networkErrorException = HttpErrorException.NetworkErrorException(e.message, url)
                    throw networkErrorException
                }
            }
        }
    }

    // Blocks the calling thread until the token refresh finishes and returns its failure, if any.
    fun refreshTokensBlocking(): Exception? {
        // Carries either null for success or the caught exception back to the blocked thread.
        val reference = CompletableDeferred<Exception?>()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                refreshTokensSafely()
                reference.complete(null)
            } catch (e: Exception) {
                reference.complete(e)
            }
        }

        // Blocks the calling thread until the launched refresh completes the deferred.
        return runBlocking { reference.await() }
    }

    fun logSessionEvent(statusCode: Int, taEvent: String, sourceType: String) {
        (application as InvoiceMonsterApplication).run {
            // The member log repository is assumed present; a null result throws here.
            ServiceLocator.getMemberLogRepository(this)!!.logChannelEvent(
                "session", statusCode, taEvent, sourceType
            )
        }
    }

    /**
     * The callback is invoked exactly once: with null after the key is present or fetched, or with
     * the Exception if fetching failed.
     */
    fun performTaskWhenApiKeyIsInit(callback: SplashOrBarcodeCallback) {

        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                        .getString("global_api_auth_key", "")!!.isEmpty()
                ) {
                    refreshAuthKey(false)
                }
            } catch (e: Exception) {
                callback.invoke(e)
                return@launch
            } catch (e: Throwable) {
                callback.invoke(null)
                throw e
            }
            callback.invoke(null)
        }
    }

    suspend fun refreshAuthKey(isOffline: Boolean) {
        // The key is fetched outside the lock, so concurrent callers may each fetch one; only the
        // writes are serialized, and the last write wins.
        val key = withContext(Dispatchers.IO) {
            authKeyRepository.getNewAuthorizationKey(isOffline, 0)
        }
        this.authKeyMutex.withLock {
            if (isOffline) {
                application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
                    .putString("global_api_auth_key_offline", key).apply()
            } else {
                application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
                    .putString("global_api_auth_key", key).apply()
            }
        }
    }
}
