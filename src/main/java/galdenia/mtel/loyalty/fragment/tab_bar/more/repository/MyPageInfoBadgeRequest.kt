/*
 * Runs the badge list call through the shared executeRequest with MyPageInfoBadgeResponseMapper,
 * forwarding the refresh counts and offline flag unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.model.membership_level.MyPageInfoBadge
import galdenia.mtel.loyalty.retrofit.api.ApiManager

import network.ApiResponse

import retrofit2.Response

/**
 * Declaring a non-null MyPageInfoBadge result pins executeRequest's inferred type to it.
 */
suspend fun ApiManager.requestMyPageInfoBadgeList(
        httpRequest: suspend () -> Response<ApiResponse<MyPageInfoBadge>>,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
): MyPageInfoBadge = executeRequest(
        httpRequest,
        MyPageInfoBadgeResponseMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
)
