/*
 * Holds the parser that turns an ApiResponse into GetMemberCarrierCardNo as a reusable
 * two-argument function object, so it can be passed wherever a parser lambda is expected.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import kotlin.jvm.functions.Function2
import network.ApiResponse

class GetMemberCarrierCardNoResponseParser :
    Function2<ApiResponse<*>, Boolean, GetMemberCarrierCardNo?> {

    companion object {
        /**
         * The class holds no fields, so one instance serves every caller.
         */
        val instance = GetMemberCarrierCardNoResponseParser()
    }

    override fun invoke(apiResponse: ApiResponse<*>, isFinalResult: Boolean): GetMemberCarrierCardNo? {
        return ServiceFactoryHelper.create(isFinalResult, apiResponse, "apiResponse", GetMemberCarrierCardNo::class.java)
    }
}
