/*
 * Converts an ApiResponse<FetchEInvInfo> into a nullable FetchEInvInfo for executeRequest by
 * passing the response, the offline flag, the label "apiResponse" and the target class to
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import network.ApiResponse

object FetchFrontendInvInfoResponseParser : Function2<ApiResponse<FetchEInvInfo>, Boolean, FetchEInvInfo?> {
    override fun invoke(apiResponse: ApiResponse<FetchEInvInfo>, isOffline: Boolean): FetchEInvInfo? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", FetchEInvInfo::class.java)
    }
}
