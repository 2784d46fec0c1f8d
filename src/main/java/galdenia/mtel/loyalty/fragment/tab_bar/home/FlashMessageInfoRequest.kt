package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.GsonProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.FlashMessageInfo
import network.ApiResponse
import retrofit2.Response

internal suspend fun flashMessageInfoRequest(r: HomeRepository, flashMsgId: Long): Response<ApiResponse<FlashMessageInfo>> {
    val jsonObject = GsonProvider.newGson(Unit)
    jsonObject.addProperty("flash_msg_id", flashMsgId)
    // The body holds only flash_msg_id, with no member_id, and is run through encryptJson with
    // false before sending.
    return r.service.getFlashMessage(r.apiManager.getApiKeyHeaders(""), jsonObject.encryptJson(false))
}
