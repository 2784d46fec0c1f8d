package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

// Runs the gift list request through ApiManager with its refresh counts.
internal suspend fun giftListV2Request(
    manager: ApiManager,
    httpRequest: Function1<Continuation<*>, Any?>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean,
): Any? {
    // GiftListMapper converts the response; the refresh counts and offline flag pass through
    // unchanged, and the last argument is always null.
    return manager.executeRequest(httpRequest, GiftListMapper, tokenRefreshCount, authKeyRefreshCount, isOffline, null)
}
