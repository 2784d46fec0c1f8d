/*
 * Maps the view-module ApiResponse through ServiceFactoryHelper.create, keyed by the field name
 * apiResponse. The target class passed is Any, so no concrete type is given.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class ExploreViewModuleResponseAdapter : Function2<ApiResponse<*>, Boolean?, Any> {
	override fun invoke(
		apiResponse: ApiResponse<*>,
		isOffline: Boolean?
	) = ServiceFactoryHelper.create(
		isOffline,
		apiResponse,
		"apiResponse",
		Any::class.java
	)

	companion object {
		// Shared instance used by exploreViewModuleIoRequest.
		val instance = ExploreViewModuleResponseAdapter()
	}
}
