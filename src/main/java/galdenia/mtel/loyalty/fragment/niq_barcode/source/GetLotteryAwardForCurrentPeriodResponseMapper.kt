/*
 * Converts an ApiResponse carrying a GetLotteryAwardForCurrentPeriod into that model, or null,
 * through ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod
import network.ApiResponse

object GetLotteryAwardForCurrentPeriodResponseMapper : Function2<ApiResponse<GetLotteryAwardForCurrentPeriod>, Boolean, GetLotteryAwardForCurrentPeriod?> {
    override fun invoke(
        apiResponse: ApiResponse<GetLotteryAwardForCurrentPeriod>,
        isOffline: Boolean
    ): GetLotteryAwardForCurrentPeriod? {
        // isOffline is passed through from executeRequest. The "apiResponse" string and the Class
        // token tell create which value to build and what type it must have at runtime.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetLotteryAwardForCurrentPeriod::class.java)
    }
}
