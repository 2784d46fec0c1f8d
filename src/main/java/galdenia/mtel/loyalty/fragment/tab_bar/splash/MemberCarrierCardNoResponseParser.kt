/*
 * Adapter for requestMemberCarrierCardNo that delegates to ServiceFactoryHelper.create with the
 * offline flag, the "apiResponse" key and GetMemberCarrierCardNo as the target class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import network.ApiResponse

internal object MemberCarrierCardNoResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetMemberCarrierCardNo::class.java)
    }
}
