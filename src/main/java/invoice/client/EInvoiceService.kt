/*
 * Declares a Retrofit interface for form-encoded POSTs to an invoice API, and a factory that wires
 * it to OkHttp and Gson. Each suspend method turns its arguments into form fields, waits for the
 * response and maps the JSON body to a typed response class through the Gson converter. The header
 * and detail queries share one endpoint path and differ only in their fields, while the QR-code
 * query uses another path. A caller gets an instance from EInvoiceServiceFactory.create() before
 * calling any method.
 */
package invoice.client

import retrofit2.converter.gson.GsonConverterFactory
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EInvoiceService {
    @FormUrlEncoded
    @POST("PB2CAPIVAN/invServ/InvServ")
    suspend fun queryInvoiceHeaders(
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

    @FormUrlEncoded
    @POST("PB2CAPIVAN/invServ/InvServ")
    suspend fun queryInvoiceDetail(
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
        @Field("cardEncrypt") cardEncrypt: String
    ): EInvDetailResponse

    /**
     * The key here is spelled UUID, unlike the lowercase uuid of the other two calls, so renaming
     * this annotation changes what the server receives.
     */
    @FormUrlEncoded
    @POST("PB2CAPIVAN/invapp/InvApp")
    suspend fun queryInvoiceQrCode(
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

    object EInvoiceServiceFactory {
        @Volatile
        var service: EInvoiceService? = null

        /**
         * Each call builds a new OkHttpClient and a new Retrofit instance. The system property
         * "loyalty.einvoice", else the environment variable LOYALTY_EINVOICE, points it at a stand-in
         * (for example http://localhost:8080/); unset, the government's host is used.
         */
        fun create(): EInvoiceService =
            Retrofit.Builder()
                   .baseUrl(System.getProperty("loyalty.einvoice") ?: System.getenv("LOYALTY_EINVOICE") ?: "https://api.einvoice.nat.gov.tw/")
                   .client(
                       OkHttpClient.Builder()
                          .addInterceptor(HttpLoggingInterceptor().apply {
                              // At Level.NONE the logging interceptor records nothing. At BODY it
                              // would also log the form bodies, including card fields.
                              level = HttpLoggingInterceptor.Level.NONE
                          })
                          .addInterceptor(EInvoiceInterceptor())
                          .connectTimeout(3, TimeUnit.SECONDS)
                          .readTimeout(3, TimeUnit.SECONDS)
                          .build()
                   )
                   .addConverterFactory(GsonConverterFactory.create())
                   .build()
                   .create(EInvoiceService::class.java)
    }
}
