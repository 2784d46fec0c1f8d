/*
 * Adapts ServiceFactoryHelper.create to the (ApiResponse, Boolean) function shape used by
 * openMultiMemoryCardRequest, asking for a plain List as the target type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

/**
 * Only the companion's instance can be built, so all callers share this field-less mapper.
 */
class OpenMultiMemoryCardResultMapper private constructor(): (ApiResponse<*>, Boolean) -> Any? {

    companion object {
        val instance = OpenMultiMemoryCardResultMapper()
    }

    override fun invoke(
        apiResponse: ApiResponse<*>,
        checkResultCode: Boolean
    ): Any? {
        // 呼叫 ServiceFactoryHelper 處理 apiResponse，目標類型為 List (陣列)
        return ServiceFactoryHelper.create(
            checkResultCode,          // Param 1: Boolean
            apiResponse,              // Param 2: ApiResponse
            "apiResponse",            // Param 3: String
            List::class.java          // Param 4: Class<List>
        )
    }
}
