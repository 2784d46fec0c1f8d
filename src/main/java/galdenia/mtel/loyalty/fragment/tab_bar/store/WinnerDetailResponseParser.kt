/*
 * Parser for winner detail responses; it asks ServiceFactoryHelper.create for a
 * StoreOpenDetailInfo result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import network.ApiResponse

internal object WinnerDetailResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    /**
     * A concrete class is passed here, as in StoreListResponseParser.
     */
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", StoreOpenDetailInfo::class.java)
}
