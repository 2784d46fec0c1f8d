/*
 * Declares a second Retrofit interface that reaches the same endpoint paths plus a
 * carrier-aggregate path. Each of its methods takes a header map that is sent as extra HTTP
 * headers alongside the form fields. Its factory builds it with the same timeouts, converter and
 * logging setup, but uses a ProxyInterceptor. Both factories read the same loyalty.einvoice
 * property and LOYALTY_EINVOICE variable, so setting either one sends both clients to one host.
 */
package invoice.client

import retrofit2.converter.gson.GsonConverterFactory
import galdenia.mtel.loyalty.model.einvoicesync.EInvCarrierAggResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

//Proxy Service
//Every call takes a dynamic header map
interface InvoiceProxyService {
    @FormUrlEncoded
    @POST("PB2CAPIVAN/invServ/InvServ")
    suspend fun queryInvoiceHeaders(
        @HeaderMap header: Map<String, String>,
        @Field("version") version: String,
        @Field("cardType") cardType: String,
        @Field("cardNo") cardNo: String,
        @Field("expTimeStamp") expTimeStamp: String,
        @Field("action") action: String,
        @Field("timeStamp") timeStamp: Long,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("onlyWinningInv") onlyWinningInv: String,
        @Field("uuid") uuid: String,
        @Field("appID") appID: String,
        @Field("cardEncrypt") cardEncrypt: String
    ): EInvHeaderResponse

    /**
     * Carries two fields the direct detail query lacks: platform, and invoice_context, whose wire
     * name differs from the Kotlin parameter.
     */
    @FormUrlEncoded
    @POST("PB2CAPIVAN/invServ/InvServ")
    suspend fun queryInvoiceDetail(
        @HeaderMap header: Map<String, String>,
        @Field("version") version: String,
        @Field("cardType") cardType: String,
        @Field("cardNo") cardNo: String,
        @Field("expTimeStamp") expTimeStamp: String,
        @Field("action") action: String,
        @Field("timeStamp") timeStamp: Long,
        @Field("invNum") invNum: String,
        @Field("invDate") invDate: String,
        @Field("uuid") uuid: String,
        @Field("sellerName") sellerName: String,
        @Field("amount") amount: String,
        @Field("appID") appID: String,
        @Field("cardEncrypt") cardEncrypt: String,
        @Field("platform") platform: String,
        @Field("invoice_context") invoiceContext: String
    ): EInvDetailResponse

    /**
     * Only this interface offers the aggregate call. It posts to PB2CAPIVAN/Carrier/Aggregate and
     * maps the reply to EInvCarrierAggResponse.
     */
    @FormUrlEncoded
    @POST("PB2CAPIVAN/Carrier/Aggregate")
    suspend fun queryCarrierAggregate(
        @HeaderMap header: Map<String, String>,
        @Field("version") version: String,
        @Field("serial") serial: String,
        @Field("action") action: String,
        @Field("cardType") cardType: String,
        @Field("cardNo") cardNo: String,
        @Field("cardEncrypt") cardEncrypt: String,
        @Field("timeStamp") timeStamp: Long,
        @Field("uuid") uuid: String,
        @Field("platform") platform: String
    ): EInvCarrierAggResponse

    @FormUrlEncoded
    @POST("PB2CAPIVAN/invapp/InvApp")
    suspend fun queryInvoiceQrCode(
        @HeaderMap header: Map<String, String>,
        @Field("version") version: String,
        @Field("type") type: String,
        @Field("invNum") invNum: String,
        @Field("action") action: String,
        @Field("generation") generation: String,
        @Field("invTerm") invTerm: String,
        @Field("invDate") invDate: String,
        @Field("UUID") uuid: String,
        @Field("randomNumber") randomNumber: String,
        @Field("appID") appID: String
    ): EInvQrCodeResponse

    object InvoiceProxyServiceFactory {
        @Volatile
        var service: InvoiceProxyService? = null

        /**
         * Builds a fresh OkHttpClient and Retrofit instance on every call, so a caller that wants
         * reuse must keep the result. Retrofit needs a base URL whose path ends in '/', so an
         * override that has a path must carry the trailing slash.
         */
        fun create3(): InvoiceProxyService =
            Retrofit.Builder()
                .baseUrl(System.getProperty("loyalty.einvoice") ?: System.getenv("LOYALTY_EINVOICE") ?: "https://gateway.example")
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE
                        })
                        .addInterceptor(ProxyInterceptor())
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InvoiceProxyService::class.java)
    }
}
