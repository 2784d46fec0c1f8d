/*
 * Mapper object that flashMessageRequest passes to ApiManager.executeRequest to turn a raw
 * response into FlashMessageInfo through ServiceFactoryHelper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.FlashMessageInfo
import network.ApiResponse

// Converts an API response into FlashMessageInfo.
internal object FlashMessageMapper : Function2<ApiResponse<*>?, Boolean?, Any?> {
    override fun invoke(apiResponse: ApiResponse<*>?, isOffline: Boolean?): Any? {
        // The result is typed Any?, so callers must cast it.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", FlashMessageInfo::class.java)
    }
}
