/*
 * Adapter for requestTermsOfService that has ServiceFactoryHelper.create build a TermsInfo from
 * the response, given the offline flag and the "apiResponse" key.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.policy.TermsInfo
import network.ApiResponse

internal object TermsResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", TermsInfo::class.java)
    }
}
