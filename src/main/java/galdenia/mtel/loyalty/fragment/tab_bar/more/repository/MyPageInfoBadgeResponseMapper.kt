/*
 * Defines the badge mapper used by requestMyPageInfoBadgeList, delegating to
 * ServiceFactoryHelper.create with the cache flag, the response, the "apiResponse" string and the
 * MyPageInfoBadge class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoBadge

import network.ApiResponse

val MyPageInfoBadgeResponseMapper = { apiResponse: ApiResponse<MyPageInfoBadge>, isWebServiceCache: Boolean ->
  ServiceFactoryHelper.create(
    isWebServiceCache,
    apiResponse,
    "apiResponse",
    MyPageInfoBadge::class.java
  )
}
