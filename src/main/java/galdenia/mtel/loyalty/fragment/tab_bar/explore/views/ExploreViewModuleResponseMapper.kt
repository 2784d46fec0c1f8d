package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

// Turns the explore view module API response into its result object
internal val exploreViewModuleResponseMapper = { it: ApiResponse<Any>, flag: Boolean ->
    ServiceFactoryHelper.create<Any>(flag, it, "apiResponse", Any::class.java)
}
