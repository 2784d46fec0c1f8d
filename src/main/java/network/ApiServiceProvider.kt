package network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The one place that says where the app's backend is. The system property "loyalty.backend", else
 * the environment variable LOYALTY_BACKEND (for example http://localhost:8080), points every backend
 * host, the offline one too, at a stand-in. Unset, the real hosts are used.
 */
object ApiServiceProvider {
    private val backend: String? = (System.getProperty("loyalty.backend") ?: System.getenv("LOYALTY_BACKEND"))
        ?.trimEnd('/')?.ifEmpty { null }

    fun host(realHost: String): String = backend ?: realHost

    // MemberApi paths are relative ("v2/..."), so the base ends in "/".
    val BASE_URL: String
        get() = ApiService.baseUrl + "/"

    val loggingInterceptor: HttpLoggingInterceptor
        get() = ApiService.loggingInterceptor
}
