/*
 * Reads carrier master data out of an API response through the shared factory helper, passing
 * along the offline flag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo
import network.ApiResponse

/**
 * As an object, one stateless instance serves every carrier master request.
 */
object CarrierMasterParser : (
    ApiResponse<*>,
    Boolean
) -> CarrierMasterInfo {
    /**
     * The CarrierMasterInfo class token fixes the result type, so no cast is needed here.
     */
    override fun invoke(
        apiResponse: ApiResponse<*>,
        isOffline: Boolean
    ) = ServiceFactoryHelper.create(
        isOffline,
        apiResponse,
        "apiResponse",
        CarrierMasterInfo::class.java
    )
}
