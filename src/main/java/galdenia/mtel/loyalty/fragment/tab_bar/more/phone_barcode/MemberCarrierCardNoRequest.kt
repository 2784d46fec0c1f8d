/*
 * Holds only a response parser for the member carrier card number. Unlike the sibling request
 * objects, it has no request function of its own.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import network.ApiResponse

object MemberCarrierCardNoRequest {
    object ResponseParser :
        Function2<ApiResponse<GetMemberCarrierCardNo>, Boolean, GetMemberCarrierCardNo?> {
        override fun invoke(
            apiResponse: ApiResponse<GetMemberCarrierCardNo>,
            isOffline: Boolean
        ): GetMemberCarrierCardNo? =
            ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetMemberCarrierCardNo::class.java)
    }
}
