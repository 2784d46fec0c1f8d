/*
 * Defines the mapper the profile request hands to executeRequest, delegating to
 * ServiceFactoryHelper.create with the cache flag, the response, the "apiResponse" string and the
 * target class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.MemberProfileInfo

import network.ApiResponse

val MemberProfileInfoResponseMapper = { apiResponse: ApiResponse<MemberProfileInfo>, isWebServiceCache: Boolean ->
  ServiceFactoryHelper.create(isWebServiceCache, apiResponse, "apiResponse", MemberProfileInfo::class.java)
}
