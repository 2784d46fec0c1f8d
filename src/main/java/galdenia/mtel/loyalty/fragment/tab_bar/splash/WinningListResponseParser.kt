/*
 * Adapter for requestWinningList; it passes the raw List::class.java to
 * ServiceFactoryHelper.create, so no element type reaches it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object WinningListResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", List::class.java)
    }
}
