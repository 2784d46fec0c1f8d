/*
 * Maps an ApiResponse carrying a GetPNCampaignStatus into that model, or null, for
 * getPNCampaignStatus.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignStatus
import network.ApiResponse

object PNCampaignStatusResponseMapper : Function2<ApiResponse<GetPNCampaignStatus>, Boolean, GetPNCampaignStatus?> {
    override fun invoke(
        apiResponse: ApiResponse<GetPNCampaignStatus>,
        isOffline: Boolean
    ): GetPNCampaignStatus? {
        // This delegates to ServiceFactoryHelper.create with the offline flag, the response, the
        // "apiResponse" name and the runtime Class of the result.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetPNCampaignStatus::class.java)
    }
}
