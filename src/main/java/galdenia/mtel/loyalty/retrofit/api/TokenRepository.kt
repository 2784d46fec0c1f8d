/*
 * Wraps the OTP request, OTP verify, OTP login and token refresh calls of AuthApi in suspend
 * functions. Each function builds a JSON body and a header map inside a request lambda, then
 * passes that lambda to one shared executor. The executor runs on the IO dispatcher and unwraps
 * the ApiResponse envelope into the requested type. It turns failures into HttpErrorException or
 * OAuthApiErrorException, and it retries an error-body status of 4090 up to three times with
 * growing delays.
 */
package galdenia.mtel.loyalty.retrofit.api

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.model.authentication.LoginWithOtpProofResponse
import galdenia.mtel.loyalty.model.authentication.OAuthTokenData
import galdenia.mtel.loyalty.model.authentication.OAuthVerifyData
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import network.ApiResponse
import retrofit2.Response

/**
 * Repository to fetch all data from token endpoint
 */
class TokenRepository(private val service: AuthApi) {
    /**
     * Called inside each request lambda, so every attempt, including a retry, builds its header
     * map afresh.
     */
    private suspend fun getOAuthTargetApiHeader() : Map<String, String> {
        return withContext(Dispatchers.IO) {
            mapOf("X-Request-ID" to "")
        }
    }

    /**
     * Runs one attempt and returns the parsed payload or throws. On a 4090 error it calls itself
     * with retryCount raised by one, so the recursion depth is the number of retries so far.
     */
    private suspend fun <T : Any> executeRequestForOAuth(
        httpRequest: suspend () -> Response<ApiResponse<T>>,
        clazz: Class<T>,
        retryCount: Int,
        delaySecond: Long
    ): T {
        return withContext(Dispatchers.IO) {
            var serverUrl = ""
            try {
                // The first attempt (retryCount 0) runs at once. A retry waits first, and delay
                // counts the value in milliseconds.
                if (retryCount in 1..3) {
                    delay(delaySecond)
                }

                val response = httpRequest.invoke()
                serverUrl = response.raw().request.url.toString()
                serverUrl = serverUrl.replace("v1","").replace("v2","")
                // Throws CancellationException if the caller was cancelled during the call, so no
                // data is parsed for it. The catch below rethrows that exception unchanged.
                ensureActive()
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                        ?: throw HttpErrorException
                            .IllegalHttpStateException("Response body cannot be null.")

                    // An HTTP 2xx reply can still carry a failure in the envelope, and that
                    // failure is raised as an exception.
                    return@withContext if (apiResponse.isSuccess()) {
                        apiResponse.parseData(clazz, false)
                    } else {
                        throw apiResponse.toException(serverUrl)
                    }
                } else {
                    // An error body is parsed into a raw ApiResponse only to read its status code
                    // and build the exception.
                    val responseBody = response.errorBody()?.string()
                    val apiResponseOAuth: ApiResponse<*> =
                        ResponseData.init(responseBody, ApiResponse::class.java)

                    when{
                        // Trace: retryCount 0 gives it = 1 and a wait of 1000, 1 gives 2 and 2000,
                        // and 2 gives 3 and 4000. A fourth 4090 fails the retryCount < 3 check and
                        // is thrown.
                        apiResponseOAuth.statusCode() == 4090 && retryCount < 3 -> {
                            retryCount.plus(1).let {
                                val milliSecond = when (it) {
                                    1 -> 1000L
                                    2 -> 2000L
                                    3 -> 4000L
                                    else -> -1L
                                }

                                // A nested failure propagates through the catch below, where an
                                // exception already of a passing type is not wrapped again.
                                return@withContext executeRequestForOAuth<T>(httpRequest, clazz, it, milliSecond)
                            }
                        }
                        else -> throw apiResponseOAuth.toException(serverUrl)
                    }
                }

            } catch (e: Exception) {
                // HttpErrorException, OAuthApiErrorException and CancellationException pass
                // through as they are. Any other exception becomes a NetworkErrorException
                // carrying serverUrl.
                throw when (e) {
                    is CancellationException,
                    is HttpErrorException,
                    is OAuthApiErrorException -> e

                    else -> HttpErrorException.NetworkErrorException(e.message, serverUrl)
                }
            }
        }
    }

    /**
     * Runs [executeRequestForOAuth] for [T] on the IO dispatcher.
     */
    private suspend inline fun <reified T : Any> requestOAuthOnIoThread(
        noinline httpRequest: suspend () -> Response<ApiResponse<T>>,
        retryCount: Int = 0
    ): T {
        // With the default retryCount of 0, the 1000L is never used as a delay, because delay runs
        // only for retryCount 1 to 3.
        return withContext(Dispatchers.IO) {
            executeRequestForOAuth<T>(
                httpRequest,
                T::class.java,
                retryCount,
                1000L
            )
        }
    }

    suspend fun loginWithOtpProof(
         verificationId: String,
         inviteCode: String,
         deeplink : String
    ): LoginWithOtpProofResponse {
        // The body is rebuilt on every invocation, so a retry resends the same field values.
        val httpRequest: suspend () -> Response<ApiResponse<LoginWithOtpProofResponse>> = {
            val params: JsonObject = JsonObject().apply {
                addProperty("otp_pre_verification_id", verificationId)
                addProperty("device_instance_id", AuthApi.ApiFactory.deviceInstanceId)
                addProperty("platform", "Android")
                addProperty("invite_code", inviteCode)
                addProperty("deep_link", deeplink)
            }

            val map: Map<String, String> = getOAuthTargetApiHeader()
            service.loginWithOtpProof(map, params)
        }

        return requestOAuthOnIoThread<LoginWithOtpProofResponse>(httpRequest)
    }

    suspend fun request(
        cellNo: String,
        inviteCode: String
    ) {
        val httpRequest: suspend () -> Response<ApiResponse<Unit>> = {
            val params: JsonObject = JsonObject().apply {
                addProperty("cell_no", cellNo)
                addProperty("invite_code", inviteCode)
            }

            val map: Map<String, String> = getOAuthTargetApiHeader()
            service.requestOtp(map, params)
        }

        // The Unit payload is discarded, so completing normally means the OTP request succeeded.
        requestOAuthOnIoThread<Unit>(httpRequest)
    }

    suspend fun verify(
        cellNo: String,
        otpCode: String
    ) : OAuthVerifyData {
        val httpRequest: suspend () -> Response<ApiResponse<OAuthVerifyData>> = {
            val params: JsonObject = JsonObject().apply {
                addProperty("cell_no", cellNo)
                addProperty("otp_code", otpCode)
            }

            val map: Map<String, String> = getOAuthTargetApiHeader()
            service.verifyOtp(map, params)
        }

        return requestOAuthOnIoThread<OAuthVerifyData>(httpRequest)
    }

    suspend fun refreshToken(oldToken: String) : OAuthTokenData {
        val httpRequest: suspend () -> Response<ApiResponse<OAuthTokenData>> = {
            val params: JsonObject = JsonObject().apply {
                addProperty("refresh_token", oldToken)
                addProperty("device_instance_id", AuthApi.ApiFactory.deviceInstanceId)
            }

            val map: Map<String, String> = getOAuthTargetApiHeader()
            service.refreshToken(map, params)
        }

        // Only OAuthApiErrorException is caught here, so HTTP, network and cancellation exceptions
        // pass straight to the caller.
        try {
            return requestOAuthOnIoThread<OAuthTokenData>(httpRequest)
        } catch (ex: OAuthApiErrorException) {
            // Three generic OAuth errors become refresh-specific ones carrying the same errorCode
            // and message: unauthorized becomes 4010, refresh token used becomes 4011, and refresh
            // token and device mismatch becomes 4012. Any other OAuth error is rethrown unchanged.
            when (ex){
                is OAuthApiErrorException.OAuthUnauthorizedException -> throw OAuthApiErrorException.RefreshToken4010Exception(ex.errorCode, ex.message)
                is OAuthApiErrorException.RefreshTokenUsedException -> throw OAuthApiErrorException.RefreshToken4011Exception(ex.errorCode, ex.message)
                is OAuthApiErrorException.RefreshTokenAndDeviceUUIDMismatchException-> throw OAuthApiErrorException.RefreshToken4012Exception(ex.errorCode, ex.message)
                else -> throw ex
            }
        }
    }
}
