package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

/**
Parser used by [requestCarrierEmailSync] for an [ApiResponse] without a body, in this case, [ApiResponse<Unit>].
 */

internal val CarrierEmailSyncResponseParser = { apiResponse: ApiResponse<Unit>, flag: Boolean ->
    ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", Unit::class.java)
}
