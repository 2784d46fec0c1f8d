/*
 * Each suspend extension on RequestContext hands the matching ApiManager request method a lambda
 * that calls the matching fetch on the same receiver. ApiManager runs that lambda itself, so the
 * fetch starts inside ApiManager rather than in the caller.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

/*
 * The navigation repository's calls: each request runs through ApiManager (online, retry counters
 * at 0) and comes back parsed.
 */

internal suspend fun RequestContext.getPostCardContent(actId: Int) =
    apiManager.requestPostCardContentOnIoThread({ fetchPostCardContent(actId) }, 0, 0, false)

internal suspend fun RequestContext.getBlessingCardContent(actId: Int) =
    apiManager.requestBlessingCardContentOnIoThread({ fetchBlessingCardContent(actId) }, 0, 0, false)

internal suspend fun RequestContext.getMissionDetail(actId: Int) =
    apiManager.requestMissionDetailOnIoThread({ fetchMissionDetail(actId) }, 0, 0, false)

/**
 * fcm and taEvent reach fetchExternalLink unchanged.
 */
internal suspend fun RequestContext.getExternalLink(fcm: FcmDestination, taEvent: ExternalLinkTaEvent) =
    apiManager.requestExternalLinkOnIoThread({ fetchExternalLink(fcm, taEvent) }, 0, 0, false)

/**
 * The only call here that takes no argument.
 */
internal suspend fun RequestContext.getMemberWinningInvoiceStatus() =
    apiManager.requestMemberWinningInvoiceStatusOnIoThread({ fetchMemberWinningInvoiceStatus() }, 0, 0, false)
