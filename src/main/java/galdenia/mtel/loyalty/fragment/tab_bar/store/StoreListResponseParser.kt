/*
 * Parser for store list responses; it asks ServiceFactoryHelper.create for a StoreListInfoV3
 * result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3
import network.ApiResponse

internal object StoreListResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    /**
     * Unlike the list parsers, this one passes a concrete class as the target type.
     */
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", StoreListInfoV3::class.java)
}
