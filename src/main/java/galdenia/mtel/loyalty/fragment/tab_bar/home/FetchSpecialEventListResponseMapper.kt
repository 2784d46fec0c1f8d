/*
 * Passes the special-event-list response and its success flag to ServiceFactoryHelper.create,
 * naming SpecialEventListInfo as the payload class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.home.SpecialEventListInfo
import network.ApiResponse

val FetchSpecialEventListResponseMapper = { apiResponse: ApiResponse<SpecialEventListInfo>, isSuccess: Boolean ->
    ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", SpecialEventListInfo::class.java)}
