/*
 * Wraps a carrier card number call in the shared executeRequest, passing the refresh counts and
 * the offline flag through unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.retrofit.api.ApiManager

import network.ApiResponse

import retrofit2.Response

/**
 * Explicit type arguments make the result nullable, and the lambda just forwards both of its
 * arguments to the parser instance.
 */
suspend fun ApiManager.requestMemberCarrierCardNo(
  httpRequest: suspend () -> Response<ApiResponse<GetMemberCarrierCardNo>>,
  tokenRefreshCount: Int,
  authKeyRefreshCount: Int,
  isOffline: Boolean
): GetMemberCarrierCardNo? = executeRequest<GetMemberCarrierCardNo, GetMemberCarrierCardNo?>(
  httpRequest,
  { apiResponse, isFinalResult -> GetMemberCarrierCardNoResponseParser.instance(apiResponse, isFinalResult) },
  tokenRefreshCount,
  authKeyRefreshCount,
  isOffline,
  null
)
