/*
 * Runs the page info call through the shared executeRequest with MyPageInfoResponseMapper,
 * forwarding the refresh counts and offline flag unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.model.membership_level.MyPageInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager

import network.ApiResponse

import retrofit2.Response

/**
 * The non-null MyPageInfo return type fixes what executeRequest must produce.
 */
suspend fun ApiManager.requestMyPageInfo(
        httpRequest: suspend () -> Response<ApiResponse<MyPageInfo>>,
        tokenRefreshCount: Int,
        authKeyRefreshCount: Int,
        isOffline: Boolean
): MyPageInfo = executeRequest(
        httpRequest,
        MyPageInfoResponseMapper,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
)
