package galdenia.mtel.loyalty.retrofit.remote

import galdenia.mtel.loyalty.model.deeplink.DeeplinkResponse
import network.ApiServiceProvider
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * The short-link service: turns a short deep link (no query of its own) into its target address.
 */
interface DeeplinkApi {
    @GET("deeplink/resolve")
    fun resolve(@Query("link") link: String): Call<DeeplinkResponse>

    companion object {
        @Volatile
        var service: DeeplinkApi? = null

        fun create(): DeeplinkApi =
            Retrofit.Builder()
                .baseUrl(ApiServiceProvider.host("https://link.example") + "/")
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DeeplinkApi::class.java)
    }
}
