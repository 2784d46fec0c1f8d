/*
 * Parser for category list responses; it asks ServiceFactoryHelper.create for a List-typed result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object StoreCategoryListResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    /**
     * Same call as the banner parser, passing only the raw List class.
     */
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", List::class.java)
}
