/*
 * Turns an ApiResponse into a LoveCodeInfo list by delegating to ServiceFactoryHelper.create, with
 * the offline flag passed through unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import network.ApiResponse

object LoveCodeListParser : (ApiResponse<*>, Boolean) -> List<LoveCodeInfo>?  {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): List<LoveCodeInfo>? {
        // create is given only the raw List class, so element types are not checked and the cast
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        return ServiceFactoryHelper.create(
            isOffline,
            apiResponse,
            "apiResponse",
            List::class.java
        ) as List<LoveCodeInfo>?
    }
}
