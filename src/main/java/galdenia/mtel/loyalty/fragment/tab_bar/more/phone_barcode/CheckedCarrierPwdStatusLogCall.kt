package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal suspend fun checkedCarrierPwdStatusLogCall(
    phoneBarcodeRepository: PhoneBarcodeRepository
): Response<ApiResponse<Unit>> {
    // The body carries only member_id. It goes through encryptJson(false) before sending, as in
    // the other calls here.
    val body = JsonObject().apply {
        addProperty("member_id", phoneBarcodeRepository.memberId)
    }.encryptJson(false)
    return phoneBarcodeRepository.service.logUserCheckedCarrierPwdStatus(
        header = phoneBarcodeRepository.apiManager.getApiKeyHeaders(""),
        body = body
    )
}
