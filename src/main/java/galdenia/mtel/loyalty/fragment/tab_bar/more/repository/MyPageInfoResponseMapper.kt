/*
 * Defines the mapper used by requestMyPageInfo, delegating to ServiceFactoryHelper.create with the
 * cache flag, the response, the "apiResponse" string and the MyPageInfo class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.membership_level.MyPageInfo

import network.ApiResponse

val MyPageInfoResponseMapper = { apiResponse: ApiResponse<MyPageInfo>, isWebServiceCache: Boolean ->
  ServiceFactoryHelper.create(isWebServiceCache, apiResponse, "apiResponse", MyPageInfo::class.java)
}
