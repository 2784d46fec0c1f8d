/*
 * Groups the home tab's network calls for one member around a shared ApiService and ApiManager.
 * Each public suspend function hands a request lambda to apiManager, either through
 * requestOnIoThread or through executeRequest inside withContext(Dispatchers.IO). The agree-terms
 * call builds its JSON body from memberId, the terms id and the agreement time, then sends it with
 * API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decryptJson
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService
import retrofit2.Response

/**
 * memberId is fixed at construction, so each instance sends requests for one member only.
 */
class HomeRepository(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager)
{
    suspend fun getFeedInvoiceIcon() = apiManager.requestOnIoThread(
        httpRequest = { getFeedInvoiceIconRequest() }
    )

    suspend fun getMemberCarrierCardNo() = apiManager.requestOnIoThread(
        httpRequest = { getMemberCarrierCardNoRequest() }
    )

    suspend fun getBannerV2(type: String) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            request = { getBannerV2Request(type) },
            mapper = GetBannerV2ResponseMapper,
            0,
            0,
            false,
            null
        )
    }

    /**
     * The value returned by executeRequest is discarded, so this function returns Unit whatever
     * the mapper produced.
     */
    suspend fun agreeTerms(
        termsId: Int,
        agreedAt: String
    ) {
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                request = { agreeTermsRequest(termsId, agreedAt) },
                mapper = AgreeTermsResponseMapper,
                0,
                0,
                false,
                null
            )
        }
    }

    private suspend fun agreeTermsRequest(
        termsId: Int,
        agreedAt: String
    ) : Response<ApiResponse<Unit>> {
        val gson = GsonProvider.newGson()
        // Passes memberId and termsId, with their field names member_id and terms_of_service_id,
        // to RequestFieldUtils.
        RequestFieldUtils.addHeaders(gson, "member_id", memberId, termsId, "terms_of_service_id")
        gson.addProperty("agreed_at", agreedAt)
        val jsonObject = gson.decryptJson(false)
        val headers = apiManager.getApiKeyHeaders("")
        return service.agreeTerms(headers, jsonObject)
    }
}
