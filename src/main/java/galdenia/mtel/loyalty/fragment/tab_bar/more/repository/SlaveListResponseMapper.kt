/*
 * Defines the mapper used by requestMonsterSlaveList, delegating to ServiceFactoryHelper.create
 * with the cache flag, the response, the "apiResponse" string and the SlaveListInfo class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo

import network.ApiResponse

val SlaveListResponseMapper = { apiResponse: ApiResponse<SlaveListInfo>, isWebServiceCache: Boolean ->
    ServiceFactoryHelper.create(isWebServiceCache, apiResponse, "apiResponse", SlaveListInfo::class.java)
}
