/*
 * Fetches a secret authorization value by sending an encrypted empty JSON object with client
 * headers, then parsing the reply's data into ApiAuthKey. The isOffline flag selects the service,
 * endpoint, encryption and parsing mode together, and retryCount limits the work to two attempts.
 */
package galdenia.mtel.loyalty.retrofit.api

import android.content.Context
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import network.ApiService

class AuthKeyRepository(
    private val application: Context,
    private val service: ApiService,
    private val offlineService: ApiService
) {
    /**
     * Starting from retryCount 0, a failure recurses once with 1, and any failure at 1 ends as
     * IllegalHttpStateException.
     */
    suspend fun getNewAuthorizationKey(isOffline: Boolean, retryCount: Int): String = withContext(Dispatchers.IO) {
        try {
            // A null result throws IllegalArgumentException, which is not an HttpErrorException,
            // so it still gets the one retry.
            val json = AesCbcUtils.encryptJsonObject(JsonObject(), isOffline) ?: throw IllegalArgumentException()
            val headers = mapOf(
                "Qm-Client-Uuid" to AppPrefs.getMemberId(application),
                "Qm-App-Version" to "4.19.0",
                "Qm-Device-Type" to "1",
                "Qm-Source" to "app",
            )
            val resp = if (isOffline) {
                offlineService.getSecretValueV1(headers, json)
            } else {
                service.getSecretValue(headers, json)
            }

            // 失敗時重試一次，若還是失敗則丟出例外
            val apiPath = resp.raw().request.url.toString()
            val body = resp.body()
            // Checks for coroutine cancellation after the network call returns and before the body
            // is parsed.
            ensureActive()
            if (resp.raw().isSuccessful && body != null && body.isOkOrAccepted()) {
                return@withContext body.parseData(ApiAuthKey::class.java, isOffline).apiSecretValue
            }

            if (retryCount >= 1) {
                throw (body?.toException(apiPath)
                    ?: HttpErrorException.IllegalHttpStateException("身份驗證失敗，請稍後再試"))
            }
            getNewAuthorizationKey(isOffline, retryCount + 1)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // An HttpErrorException is not retried even at retryCount 0. At retryCount 1, the
            // exception thrown above is also replaced here by the generic message.
            if (e is HttpErrorException || retryCount >= 1) {
                throw HttpErrorException.IllegalHttpStateException("身份驗證失敗，請稍後再試")
            }
            getNewAuthorizationKey(isOffline, retryCount + 1)
        }
    }
}
