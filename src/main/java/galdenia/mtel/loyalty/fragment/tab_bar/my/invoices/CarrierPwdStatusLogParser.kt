/*
 * Yields a nullable CarrierVerifyCodeInfo from an ApiResponse and an offline flag by delegating to
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.CarrierVerifyCodeInfo
import network.ApiResponse

/**
 * Parser for [getCarrierPwdStatusLog] API response.
 */
internal object CarrierPwdStatusLogParser : (ApiResponse<CarrierVerifyCodeInfo>, Boolean) -> CarrierVerifyCodeInfo? {
    /**
     * Because the object implements the two-argument function type, callers pass the object itself
     * as the parser, as carrierPwdStatusLogRequest does with executeRequest.
     */
    override fun invoke(
        apiResponse: ApiResponse<CarrierVerifyCodeInfo>,
        isOffline: Boolean
    ): CarrierVerifyCodeInfo? {
        // The result of create is returned as is, so a null from create reaches the caller
        // unchanged.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", CarrierVerifyCodeInfo::class.java)
    }
}
