/*
 * Runs a voucher-list request through apiManager.executeRequest with the caller's refresh counts
 * and offline flag, and parses the "apiResponse" body into a list of VoucherData through
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData
import network.ApiResponse
import retrofit2.Response

internal suspend fun VoucherRepository.requestVoucherListOnIoThread(
    httpRequest: suspend () -> Response<ApiResponse<List<VoucherData>>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): List<VoucherData> {
    return apiManager.executeRequest(
        httpRequest,
        { response, isOffline ->
            return@executeRequest ServiceFactoryHelper.create(isOffline, response, "apiResponse", Array<VoucherData>::class.java).toList()
        },
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    )
}
