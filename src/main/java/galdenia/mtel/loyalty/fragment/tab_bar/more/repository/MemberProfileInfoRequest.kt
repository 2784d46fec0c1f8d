/*
 * Runs the member profile call through the shared executeRequest with
 * MemberProfileInfoResponseMapper as the mapper, forwarding the refresh counts and offline flag
 * unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager

import network.ApiResponse

import retrofit2.Response

/**
 * The return type is inferred from executeRequest.
 */
suspend fun ApiManager.requestMemberProfileInfo(
  httpRequest: suspend () -> Response<ApiResponse<MemberProfileInfo>>,
  tokenRefreshCount: Int,
  authKeyRefreshCount: Int,
  isOffline: Boolean
) = executeRequest(
  httpRequest,
  MemberProfileInfoResponseMapper,
  tokenRefreshCount,
  authKeyRefreshCount,
  isOffline,
  null
)
