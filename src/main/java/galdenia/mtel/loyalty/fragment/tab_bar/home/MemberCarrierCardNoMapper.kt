/*
 * Mapper object that memberCarrierCardNoRequest passes to ApiManager.executeRequest to turn a raw
 * response into GetMemberCarrierCardNo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import network.ApiResponse

// Converts an API response into GetMemberCarrierCardNo.
internal object MemberCarrierCardNoMapper : Function2<ApiResponse<*>?, Boolean?, Any?> {
    override fun invoke(apiResponse: ApiResponse<*>?, isOffline: Boolean?): Any? {
        // It is a stateless singleton, so one instance serves every request.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetMemberCarrierCardNo::class.java)
    }
}
