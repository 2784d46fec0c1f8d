/*
 * Builds and sends the external link request for a push destination. The body carries the access
 * token and member id, plus two nested objects: "transfer", copied field by field from the
 * FcmDestination, and "ta_event", copied from the ExternalLinkTaEvent. The whole object is passed
 * through encryptJson(false) and sent with API key headers built from an empty string.
 */
package galdenia.mtel.loyalty.activity

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator
import galdenia.mtel.loyalty.model.page_no.ExternalLinkResult
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import network.ApiResponse
import retrofit2.Response

internal suspend fun RequestContext.fetchExternalLink(
    fcm: FcmDestination,
    taEvent: ExternalLinkTaEvent,
): Response<ApiResponse<ExternalLinkResult>> {
    // The token is read once per call, before the body is built, so each request carries the value
    // current at that moment.
    val accessToken = apiManager.getAccessToken2()
    val gson = JsonObject()
    gson.addProperty("access_token", accessToken)
    gson.addProperty("member_id", memberIdProvider.getMemberId())
    val transfer = JsonObject()
    transfer.addProperty("page_no", fcm.page_no)
    transfer.addProperty("url", fcm.url)
    transfer.addProperty("title", fcm.title)
    transfer.addProperty("act_id", fcm.act_id)
    transfer.addProperty("inv_period", fcm.inv_period)
    transfer.addProperty("str_param", fcm.str_param)
    gson.add("transfer", transfer)
    val taEventJson = JsonObject()
    taEventJson.addProperty("deep_link", taEvent.deepLink)
    taEventJson.addProperty("ta_channel", taEvent.taChannel)
    taEventJson.addProperty("ta_channel_id", taEvent.taChannelId)
    taEventJson.addProperty("event", taEvent.event)
    taEventJson.addProperty("source_type", taEvent.sourceType)
    // source_id is taken from taEvent.
    taEventJson.addProperty("source_id", taEvent.sourceId)
    // A new event id is generated on every call, so two calls with the same taEvent still send
    // different event_id values, while root_event_id and parent_event_id come from taEvent.
    taEventJson.addProperty("event_id", MemberEventIdGenerator.newEventId())
    taEventJson.addProperty("root_event_id", taEvent.rootEventId)
    taEventJson.addProperty("parent_event_id", taEvent.parentEventId)
    gson.add("ta_event", taEventJson)
    // Encryption runs only after both nested objects are attached to gson, so the encrypted
    // payload includes transfer and ta_event.
    val encryptedGson = gson.encryptJson(false)
    val headers = apiManager.getApiKeyHeaders("")
    return service.getExternalLink(headers, encryptedGson)
}
