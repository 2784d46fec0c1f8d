/*
 * Builds the widget mission completion body from the access token returned by getAccessToken2, the
 * member_id and whether the widget is set. It encrypts the body with encryptJson(false) and posts
 * it to completeWidgetMission with the API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal suspend fun completeWidgetMissionCall(
    phoneBarcodeRepository: PhoneBarcodeRepository,
    isWidgetSet: Boolean
): Response<ApiResponse<Unit>> {
    val body = JsonObject().apply {
        addProperty("access_token", phoneBarcodeRepository.apiManager.getAccessToken2())
        addProperty("member_id", phoneBarcodeRepository.memberId)
        addProperty("is_widget_set", isWidgetSet)
    }.encryptJson(false)
    return phoneBarcodeRepository.service.completeWidgetMission(
        header = phoneBarcodeRepository.apiManager.getApiKeyHeaders(""),
        body = body
    )
}
