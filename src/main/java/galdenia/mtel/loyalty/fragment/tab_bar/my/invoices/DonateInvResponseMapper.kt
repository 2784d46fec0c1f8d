/*
 * Maps an ApiResponse<UpdateCardEncryptData?> and an offline flag to ServiceFactoryHelper.create's
 * result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt.UpdateCardEncryptData
import network.ApiResponse

object DonateInvResponseMapper : Function2<ApiResponse<UpdateCardEncryptData?>, Boolean, Any?> {
    override fun invoke(apiResponse: ApiResponse<UpdateCardEncryptData?>, isOffline: Boolean): Any? {
        // The class token must name the same class as the ApiResponse payload, whether or not that
        // payload is nullable.
        return ServiceFactoryHelper.create(
            isOffline,
            apiResponse,
            "apiResponse",
            UpdateCardEncryptData::class.java,
        )
    }
}
