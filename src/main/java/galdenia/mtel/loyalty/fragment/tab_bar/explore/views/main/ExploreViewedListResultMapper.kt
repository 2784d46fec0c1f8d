package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

/** Maps an API response to a list of viewed explore items. */
object ExploreViewedListResultMapper : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the raw List class is passed here, so no ExploreViewedItem element type is given.
        return ServiceFactoryHelper.create(
            p2 as Boolean?,
            p1 as ApiResponse<*>?,
            "apiResponse",
            List::class.java
        )
    }
}
