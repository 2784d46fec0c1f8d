package invoice.client

import okhttp3.Interceptor
import okhttp3.Response

class ProxyInterceptor : Interceptor {

    // Forwards a rebuilt copy of the request unchanged.
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder().build()
        // I/O failures from proceed reach the caller unchanged.
        return chain.proceed(request)
    }
}
