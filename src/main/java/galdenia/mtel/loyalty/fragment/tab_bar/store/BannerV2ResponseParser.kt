/*
 * Parser object that executeRequest uses for banner responses; it asks ServiceFactoryHelper.create
 * for a List-typed result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object BannerV2ResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    /**
     * Only the raw List class is passed, so create is not told the element type.
     */
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", List::class.java)

}
