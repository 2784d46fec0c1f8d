/*
 * Adapter for requestCheckVersion: ServiceFactoryHelper.create builds CheckVersionData from the
 * ApiResponse, given the offline flag and the "apiResponse" key name.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData
import network.ApiResponse

internal object CheckVersionResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", CheckVersionData::class.java)
    }
}
