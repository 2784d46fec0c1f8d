/*
 * Wraps ServiceFactoryHelper.create as an (ApiResponse, Boolean) function targeting SpinTheWheel;
 * the private constructor and companion instance make one shared, field-less mapper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.rotarylottery.SpinTheWheel
import network.ApiResponse

class SpinTheWheelResultMapper private constructor(): (ApiResponse<*>, Boolean) -> Any? {

    companion object {
        val instance = SpinTheWheelResultMapper()
    }

    /**
     * Returns create's result as is; spinTheWheelRequest casts it to SpinTheWheel, so any other
     * type fails there.
     */
    override fun invoke(
        apiResponse: ApiResponse<*>,
        checkResultCode: Boolean
    ): Any? {
        // 呼叫 ServiceFactoryHelper 處理 apiResponse，目標類型為 SpinTheWheel
        return ServiceFactoryHelper.create(
            checkResultCode,          // Param 1: Boolean
            apiResponse,              // Param 2: ApiResponse
            "apiResponse",            // Param 3: String
            SpinTheWheel::class.java  // Param 4: Class<SpinTheWheel>
        )
    }
}
