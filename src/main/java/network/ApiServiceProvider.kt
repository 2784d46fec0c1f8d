package network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The one place that says where the app's backend is. The system property "loyalty.backend"
 * (for example http://127.0.0.1:8080) points every backend host at a stand-in; the offline host is
 * then its "/offline/" path. Unset, the real hosts are used.
 */
object ApiServiceProvider {
    private val backend: String? = System.getProperty("loyalty.backend")?.trimEnd('/')?.ifEmpty { null }

    fun host(realHost: String): String = backend ?: realHost

    fun offlineHost(realHost: String): String = backend?.let { "$it/offline/" } ?: realHost

    // MemberApi paths are relative ("v2/..."), so the base ends in "/".
    val BASE_URL: String
        get() = ApiService.baseUrl + "/"

    val loggingInterceptor: HttpLoggingInterceptor
        get() = ApiService.loggingInterceptor
}
