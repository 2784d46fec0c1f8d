package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode
import network.ApiResponse

/**
Parser used by [requestSlaveShareInfo] to turn an [ApiResponse] into a [SlaveInviteCode].
 */
internal val SlaveShareInfoResponseParser = { apiResponse: ApiResponse<SlaveInviteCode>, flag: Boolean ->
    ServiceFactoryHelper.create(flag, apiResponse, "apiResponse", SlaveInviteCode::class.java)
}
