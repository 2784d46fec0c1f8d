/*
 * Maps an ApiResponse carrying a GetPNCampaignByInvoice into that model, or null, for
 * getProductCampaignByInvoicePool.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignByInvoice
import network.ApiResponse

object ProductCampaignByInvoiceResponseMapper : Function2<ApiResponse<GetPNCampaignByInvoice>, Boolean, GetPNCampaignByInvoice?> {
    override fun invoke(
        apiResponse: ApiResponse<GetPNCampaignByInvoice>,
        isOffline: Boolean
    ): GetPNCampaignByInvoice? {
        // The Class token supplies the erased generic type to create, and isOffline is forwarded
        // exactly as executeRequest passed it.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetPNCampaignByInvoice::class.java)
    }
}
