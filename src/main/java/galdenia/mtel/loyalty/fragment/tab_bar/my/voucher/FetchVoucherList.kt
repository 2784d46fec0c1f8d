/*
 * Fetches the member's vouchers for one redeem type: the parameters go through
 * ApiRequestHelper.buildGuideRequest rather than encryptJson, and the result goes with API-key
 * headers to service.getVoucherList, unparsed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.fetchVoucherList(redeemType: String): Response<ApiResponse<List<VoucherData>>> {
    val requestParams = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("redeem_type", redeemType)
    }
    // requestParams is passed twice, once on each side of the "access_token" argument.
    val query = ApiRequestHelper.buildGuideRequest(apiManager, requestParams, "access_token", requestParams, false)
    val header = apiManager.getApiKeyHeaders("")
    return service.getVoucherList(header, query)
}
