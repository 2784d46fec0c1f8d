package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson

/**
 * Params and headers are rebuilt each time executeRequest invokes this lambda.
 */
internal suspend fun EInvoiceSyncRepository.fetchFrontendInvInfo() = fetchFrontendInvInfoRequest(
    apiManager = apiManager,
    httpRequest = {
        // Request params are built before the headers are fetched
        val params = JsonObject().apply {
            // memberId passes through encryptJson(false) along with the rest of the params.
            addProperty("member_id", memberId)
        }.encryptJson(false)
        monsterService.fetchEInvoiceInfo(
            header = apiManager.getApiKeyHeaders(""),
            body = params
        )
    },
    tokenRefreshCount = 0,
    authKeyRefreshCount = 1
)
