/*
 * Adapts ServiceFactoryHelper.create into the mapper that the hot act list IoRequest passes to
 * executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.explore.ExploreHotActListResponse
import network.ApiResponse

/** Maps an API response to [ExploreHotActListResponse]. */
object ExploreHotActListResultMapper : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2, the Boolean flag, is passed first, and p1, the ApiResponse, is passed second.
        return ServiceFactoryHelper.create(
            p2 as Boolean?,
            p1 as ApiResponse<*>?,
            "apiResponse",
            ExploreHotActListResponse::class.java
        )
    }
}
