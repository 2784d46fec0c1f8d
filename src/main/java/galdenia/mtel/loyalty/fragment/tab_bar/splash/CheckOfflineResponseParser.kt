/*
 * Adapter used by requestCheckOffline that asks ServiceFactoryHelper.create for a CheckOfflineInfo
 * from the response, passing the offline flag and the "apiResponse" key.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.offline.CheckOfflineInfo
import network.ApiResponse

internal object CheckOfflineResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", CheckOfflineInfo::class.java)
    }
}
