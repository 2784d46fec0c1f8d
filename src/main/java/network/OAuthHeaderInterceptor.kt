package network

import app.provider.ServiceLocator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When addOAuthHeader is set, sends the stored OAuth access token as a Bearer Authorization header
 * on requests that carry no Authorization header of their own.
 */
class OAuthHeaderInterceptor(private val addOAuthHeader: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = ServiceLocator.apiManager?.getAccessToken2() ?: ""
        if (!addOAuthHeader || accessToken.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }
}
