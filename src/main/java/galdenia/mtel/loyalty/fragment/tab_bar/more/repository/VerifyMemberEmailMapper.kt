/*
 * Parses the response for VerifyMemberEmailRequest by passing the optional decrypt flag, the
 * ApiResponse, the label "apiResponse" and the Unit class to ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal class VerifyMemberEmailMapper : Function2<ApiResponse<Unit>, Boolean?, Unit?> {
    override fun invoke(apiResponse: ApiResponse<Unit>, isNeedDecrypt: Boolean?):
        Unit? = ServiceFactoryHelper.create(
            isNeedDecrypt,
            apiResponse,
            "apiResponse",
            Unit::class.java
        )

    companion object {
        // Requests reuse this one stateless instance, which Java can also reach as a static
        // getter.
        @JvmStatic
        val instance = VerifyMemberEmailMapper()
    }
}
