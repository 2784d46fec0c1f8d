package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import galdenia.mtel.loyalty.retrofit.api.ApiManager

internal class VerifyMemberEmailRequest(
    private val manager: ApiManager,
    private val httpRequest: Function1<*, *>,
    private val tokenRefreshCount: Int,
    private val authKeyRefreshCount: Int,
    private val isOffline: Boolean
) {
    /**
     * Refresh counts and offline flag are forwarded as given; offlineMapper is null, so this call
     * supplies no offline mapping.
     */
    suspend operator fun invoke(): Any? = manager.executeRequest(
        httpRequest = httpRequest,
        mapper = VerifyMemberEmailMapper.instance,
        tokenRefreshCount = tokenRefreshCount,
        authKeyRefreshCount = authKeyRefreshCount,
        isOffline = isOffline,
        offlineMapper = null
    )
}
