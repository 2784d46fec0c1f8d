/*
 * Retrofit suspend endpoints for OTP sign-in and token refresh, with a companion that builds the
 * client and holds the device id. Each call takes headers and a JsonObject body built by the
 * caller. It returns the raw Response, so callers check the HTTP status first and then the
 * ApiResponse envelope. create builds a new Retrofit on every call, and the companion itself never
 * fills instance.
 */
package galdenia.mtel.loyalty.retrofit.api

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.model.authentication.LoginWithOtpProofResponse
import galdenia.mtel.loyalty.model.authentication.OAuthTokenData
import galdenia.mtel.loyalty.model.authentication.OAuthVerifyData
import network.ApiResponse
import network.ApiService
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * Phone sign-in and the OAuth tokens: request an OTP, verify it, log in with the verified proof,
 * refresh the tokens. Bodies are plain JSON; the answers use the backend envelope.
 */
interface AuthApi {
    /**
     * Carries no data on success; only the envelope's outcome matters.
     */
    @POST("v2/oauth/otp/request")
    suspend fun requestOtp(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/oauth/otp/verify")
    suspend fun verifyOtp(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<OAuthVerifyData>>

    @POST("v2/oauth/loginWithOtpProof")
    suspend fun loginWithOtpProof(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<LoginWithOtpProofResponse>>

    @POST("v2/oauth/token/refresh")
    suspend fun refreshToken(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<OAuthTokenData>>

    /**
     * The companion is named, so Java callers reach it as AuthApi.ApiFactory.
     */
    companion object ApiFactory {
        // Settings.Secure.ANDROID_ID, set once by ServiceLocator.getDeviceInfo.
        @Volatile
        var androidId: String = ""

        // Volatile, so a client stored by one thread is visible to the others.
        @Volatile
        var instance: AuthApi? = null

        // Identifies this install's device to the token endpoints.
        val deviceInstanceId: String
            get() = androidId

        // Each call builds a new OkHttpClient and Retrofit. The connect, read and write timeouts
        // are each 20 seconds, and traffic passes through ApiService.loggingInterceptor.
        fun create(): AuthApi =
            Retrofit.Builder()
                .baseUrl(ApiService.baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(ApiService.loggingInterceptor)
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuthApi::class.java)
    }
}
