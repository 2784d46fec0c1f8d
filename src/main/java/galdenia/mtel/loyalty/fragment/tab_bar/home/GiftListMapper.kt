/*
 * Mapper object that giftListV2Request passes to ApiManager.executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

// Converts an API response into a gift list.
internal object GiftListMapper : Function2<ApiResponse<*>?, Boolean?, Any?> {
    override fun invoke(apiResponse: ApiResponse<*>?, isOffline: Boolean?): Any? {
        // Only the raw List class is passed, so the element type is not part of the target.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", List::class.java)
    }
}
