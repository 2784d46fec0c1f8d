/*
 * Maps the closed-activity list ApiResponse through ServiceFactoryHelper.create, keyed by the
 * field name apiResponse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class ExploreActClosedListResponseAdapter : Function2<ApiResponse<*>, Boolean?, List<*>> {
	override fun invoke(
		apiResponse: ApiResponse<*>,
		isOffline: Boolean?
	) = ServiceFactoryHelper.create(
		isOffline,
		apiResponse,
		"apiResponse",
		List::class.java
	)

	companion object {
		// Shared instance used by exploreActClosedListIoRequest.
		val instance = ExploreActClosedListResponseAdapter()
	}
}
