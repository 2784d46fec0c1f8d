package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.Context
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

/**
 * 取得離線手機條碼列表
 * @param context Context
 * @return Response<ApiResponse<List<OfflineCarrierCards>>>
 */
suspend fun PhoneBarcodeRepository.getOfflineCarrierCardsResponse(
    context: Context
): Response<ApiResponse<List<OfflineCarrierCards>>> {
    // Both values are read from AppPrefs at call time. encryptJson(true) runs only after both
    // properties are added, so it sees the whole object.
    val jsonParams = JsonObject().apply {
        addProperty("cardNo", AppPrefs.getPhoneBarcode(context))
        addProperty("cardEncrypt", AppPrefs.getCardEncrypt(context))
    }.encryptJson(true)
    // The headers come from the offline helper rather than getApiKeyHeaders, matching
    // offlineApiService.
    return offlineService.queryCarrierAggregate(
        header = apiManager.getApiKeyHeadersOffline(),
        body = jsonParams
    )
}
