/*
 * Builds a JSON body from the repository's current member id and the given ads_id, encrypts it,
 * and posts it through the repository's service with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

class CoverAdNotShowNextTimeCall(
    private val repository: InvoiceRepository,
    private val adsId: Int,
) {
    suspend fun execute(): Response<ApiResponse<Unit>> {
        val jsonParams =
            GsonProvider.newGson(Unit).apply {
                addProperty("member_id", repository.memberIdProvider.getMemberId())
                addProperty("ads_id", adsId)
            }
        val params = jsonParams.encryptJson(false)
        // The raw Retrofit Response comes back unchecked, and its type matches the httpRequest
        // lambda that CoverAdNotShowNextTimeRequest takes.
        return repository.service.coverAdsNotShowNextTime(
            header = repository.apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }
}
