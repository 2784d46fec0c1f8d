/*
 * Adapter that requestApiStatus passes to executeRequest; it hands the response, the offline flag
 * and the "apiResponse" key to ServiceFactoryHelper.create, targeting AppModeSwitchInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.splash.AppModeSwitchInfo
import network.ApiResponse

internal object ApiStatusResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", AppModeSwitchInfo::class.java)
    }
}
