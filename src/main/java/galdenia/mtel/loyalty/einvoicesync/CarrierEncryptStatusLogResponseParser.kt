/*
 * Adapts an ApiResponse<Unit> to the two-argument parser shape that executeRequest takes, handing
 * the work to ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object CarrierEncryptStatusLogResponseParser : Function2<ApiResponse<Unit>, Boolean, Unit?> {
    override fun invoke(apiResponse: ApiResponse<Unit>, isOffline: Boolean): Unit? {
        // The offline flag goes through exactly as the caller passed it.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
    }
}
