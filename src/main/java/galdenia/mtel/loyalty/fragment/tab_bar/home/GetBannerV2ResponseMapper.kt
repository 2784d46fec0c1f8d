/*
 * Passes the banner-list response and its success flag to ServiceFactoryHelper.create, giving only
 * the erased List class as the payload type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import network.ApiResponse

val GetBannerV2ResponseMapper = { apiResponse: ApiResponse<List<BannerInfo>>, isSuccess: Boolean ->
    ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", List::class.java)
}
