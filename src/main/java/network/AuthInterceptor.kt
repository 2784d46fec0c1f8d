package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the api key headers (as ApiManager.getApiKeyHeaders builds them) to every MemberApi call.
 */
class AuthInterceptor(private val apiAuthKey: String, private val memberId: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", apiAuthKey)
            .header("Qm-Client-Uuid", memberId)
            .header("Qm-App-Version", "4.19.0")
            .header("Qm-Device-Type", "1")
            .header("Qm-Source", "app")
            .build()
        return chain.proceed(request)
    }
}
