/*
 * Sends member activity events and ad exposures to the backend as encrypted JSON. Single events go
 * from the channel helpers into logTargetEventWithScope. That method launches a coroutine on the
 * shared IO scope and calls logMemberEvent, which builds the payload with buildEventPayload,
 * encrypts it and posts it through ApiManager. Batches go through recordMemberEventsWithScope,
 * which wraps the same per-event payloads in one events array and sends a single request. Ad
 * exposures take a separate path that replaces null fields with defaults and stamps the current
 * time. Background failures are printed and reported to Crashlytics, not thrown to the caller.
 */
package galdenia.mtel.loyalty.fragment.webview.data

import formatter.EventRecordFormatter
import app.session.MemberIdProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator
import galdenia.mtel.loyalty.model.member_event.MemberEventRecord
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MemberLogRepository(
    val memberIdProvider: MemberIdProvider,
    private val service: ApiService,
    private val apiManager: ApiManager
) {

    /**
     * Every fire-and-forget call below uses this scope. Nothing in this class cancels it, so
     * launched requests run apart from the caller's lifecycle.
     */
    private val externalScope = CoroutineScope(Dispatchers.IO)

    private val idGenerator = EventIdSupplier()

    /**
     * Suspends until the single-event request finishes. It has no try/catch of its own, so any
     * exception from the request reaches a direct caller; the WithScope wrappers are what catch
     * and report it.
     */
    suspend fun logMemberEvent(
        channel: String,
        deepLink: String,
        channelId: Int,
        event: String,
        sourceType: String,
        sourceId: Int,
        eventId: String,
        rootEventId: String,
        parentEventId: String
    ) {
        // The payload is built, encrypted and given headers inside httpRequest, so all of that
        // runs wherever requestOnIoThread invokes the lambda. Arguments are passed by position, so
        // they must stay in buildEventPayload's parameter order.
        apiManager.requestOnIoThread<String>(
            httpRequest = {
                val request = buildEventPayload(channel, deepLink, event, sourceType, channelId, eventId, sourceId, rootEventId, parentEventId)
                    .encryptJson(false)
                val apiKeyHeaders = apiManager.getApiKeyHeaders("")
                service.recordMemberEvent(apiKeyHeaders, request)
            }
        )
    }

    /**
     * Maps each argument to one snake_case key. For example, channel mall, channelId 5 and
     * sourceId 9 with empty root and parent ids give ta_channel mall, ta_channel_id 5, source_id 9
     * and empty root_event_id and parent_event_id.
     */
    fun buildEventPayload(
        channel: String,
        deepLink: String,
        event: String,
        sourceType: String,
        channelId: Int,
        eventId: String,
        sourceId: Int,
        rootEventId: String,
        parentEventId: String
    ): JsonObject {
        val request = JsonObject()
        // An empty member id is replaced by a fixed constant id, so member_id is never an empty
        // string in event payloads. The ads payload below does not apply this fallback.
        val encryptedMemberId = memberIdProvider.getMemberId().ifEmpty { "00000000-0000-0000-0000-000000000000" }

        request.addProperty("member_id", encryptedMemberId)
        request.addProperty("deep_link", deepLink)
        request.addProperty("ta_channel", channel)
        request.addProperty("ta_channel_id", channelId)
        request.addProperty("event", event)
        request.addProperty("source_type", sourceType)
        request.addProperty("source_id", sourceId)
        request.addProperty("event_id", eventId)
        request.addProperty("root_event_id", rootEventId)
        request.addProperty("parent_event_id", parentEventId)
        return request
    }

    fun recordMemberEventsWithScope(records: ArrayList<MemberEventRecord>) {
        // An empty list returns before any coroutine or request is created.
        if (records.isEmpty()) return

        externalScope.launch {
            try {
                // All records go in one request. Each becomes the same object buildEventPayload
                // makes for a single event and is added to the events array in list order, so
                // three records give an events array of three entries.
                apiManager.requestOnIoThread<String>(
                    httpRequest = {
                        val request = JsonObject()
                        val jArray = JsonArray()

                        records.forEach { record ->
                            val eventRequest =
                                buildEventPayload(
                                    channel = record.channel,
                                    deepLink = record.deepLink,
                                    event = record.event,
                                    sourceType = record.sourceType,
                                    channelId = record.channelId,
                                    eventId = record.eventId,
                                    sourceId = record.sourceId,
                                    rootEventId = record.rootEventId,
                                    parentEventId = record.parentEventId
                                )

                            jArray.add(eventRequest)
                        }

                        request.add("events", jArray)

                        val body = request.encryptJson(false)
                        val apiKeyHeaders = apiManager.getApiKeyHeaders("")
                        service.recordMemberEvents(apiKeyHeaders, body)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // The report lists every record of the batch, each rendered by
                // EventRecordFormatter, so one report names the whole batch that failed.
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable(
                        "RecordMemberEventMultipleFailed: ${e.message} memberId: ${memberIdProvider.getMemberId()}, events: ${records.joinToString(transform = EventRecordFormatter(1))}"
                    )
                )
            }
        }
    }
    
    /**
     * Wrappers like this one forward or fix a channel and let logTargetEventWithScope fill the
     * rest with defaults: an empty deep link, empty root and parent ids, and a freshly generated
     * event id.
     */
    fun logEvent(channelId: Int, channel: String, event: String, sourceType: String, sourceId: Int) {
        logTargetEventWithScope(channel = channel, event = event, sourceType = sourceType, channelId = channelId, sourceId = sourceId)
    }

    /**
     * channelId defaults to 0 and sourceType to empty. sourceId is not forwarded, so it is always
     * 0 here.
     */
    fun logChannelEvent(channel: String, channelId: Int = 0, event: String, sourceType: String = "") {
        logTargetEventWithScope(channel = channel, event = event, sourceType = sourceType, channelId = channelId)
    }

    /**
     * The channel is fixed to banner. For example, logBannerEvent(3, 12, ...) sends ta_channel
     * banner, ta_channel_id 3 and source_id 12.
     */
    fun logBannerEvent(channelId: Int, sourceId: Int, event: String, sourceType: String) {
        logTargetEventWithScope("banner", event = event, sourceType = sourceType, channelId = channelId, sourceId = sourceId)
    }

    @JvmOverloads
    fun logDeepLink(channelId: Int, sourceId: Int, deepLink: String, sourceType: String) {
        // Always generates a new event id and passes empty root and parent ids, so an event logged
        // here has no root or parent event.
        logOpenActivity(deepLink, sourceType, MemberEventIdGenerator.newEventId(), "", channelId, "", sourceId)
    }

    @JvmOverloads
    fun logOpenActivity(
        deepLink: String,
        sourceType: String,
        eventId: String = MemberEventIdGenerator.newEventId(),
        rootEventId: String = "",
        channelId: Int,
        parentEventId: String = "",
        sourceId: Int
    ) {
        // The channel activity and the event openActivityDescription are fixed. Callers supply the
        // ids that link this event to an earlier root or parent.
        logTargetEventWithScope(
            channel = "activity",
            channelId = channelId,
            sourceId = sourceId,
            eventId = eventId,
            rootEventId = rootEventId,
            parentEventId = parentEventId,
            deepLink = deepLink,
            event = "openActivityDescription",
            sourceType = sourceType
        )
    }

    fun logMallEvent(channelId: Int, sourceId: Int, event: String, sourceType: String) {
        logTargetEventWithScope("mall", event = event, sourceType = sourceType, channelId = channelId, sourceId = sourceId)
    }

    /** 背景紀錄會員事件，失敗時回報錯誤 */
    @JvmOverloads
    fun logTargetEventWithScope(
        channel: String,
        deepLink: String = "",
        event: String,
        sourceType: String = "",
        channelId: Int,
        eventId: String = MemberEventIdGenerator.newEventId(),
        sourceId: Int = 0,
        rootEventId: String = "",
        parentEventId: String = ""
    ) {

        // The launch returns at once. The default eventId is evaluated at call time, before
        // launching, so the id is already set even though the request runs later.
        externalScope.launch {
            try {
                logMemberEvent(
                    channel = channel,
                    deepLink = deepLink,
                    channelId = channelId,
                    event = event,
                    sourceType = sourceType,
                    sourceId = sourceId,
                    eventId = eventId,
                    rootEventId = rootEventId,
                    parentEventId = parentEventId
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // The report names the member id, channel and channel id, but not the event name
                // or event id.
                FirebaseCrashlytics.getInstance().recordException(Throwable("RecordMemberEventFailed: ${e.message} memberId: ${memberIdProvider.getMemberId()}, ta_channel: ${channel}, ta_channel_id: $channelId"))
            }
        }
    }

    /**
     * Returns a fresh id from the same generator used for default event ids, which callers can
     * pass as eventId, rootEventId or parentEventId.
     */
    fun generateEventId(): String = MemberEventIdGenerator.newEventId()

    /** 紀錄廣告 */
    fun callAdsLogWithScope(
        adsId: Int?,
        event: Int?,
        pageNo: String?,
        title: String?,
        actId: Int?,
        content: String?,
        moduleId: Int?
    ) {
        // Fire-and-forget, like logTargetEventWithScope. The error report lists every raw
        // argument, nulls included, because defaults are applied only inside callAdsExposureLog.
        externalScope.launch {
            try {
                callAdsExposureLog(adsId, event, pageNo, title, actId, content, moduleId)
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = "callAdsLogWithScope Failed: ${e.message}," +
                        " adsId: $adsId, event: $event, pageNo: $pageNo, title: $title, actId: $actId, content: $content, moduleId: $moduleId"
                FirebaseCrashlytics.getInstance().recordException(Throwable(errorMessage))
            }
        }
    }

    /** 呼叫廣告紀錄 API*/
    private suspend fun callAdsExposureLog(
        adsId: Int?,
        event: Int?,
        pageNo: String?,
        title: String?,
        actId: Int?,
        content: String?,
        moduleId: Int?
    ) {
        // Nulls become 0 for numeric fields and empty strings for text. For example, adsId null
        // and title null send ads_id 0 and an empty title.
        val safeAdsId = adsId ?: 0
        val safeEvent = event ?: 0
        val safePageNo = pageNo ?: ""
        val safeTitle = title ?: ""
        val safeActId = actId ?: 0
        val safeContent = content ?: ""
        val safeModuleId = moduleId ?: 0

        // exposure_time is formatted with DateType.TYPE_YMDHMS in the device's default locale when
        // the lambda runs. It therefore reflects when the request is built, after the coroutine
        // starts, not the moment callAdsLogWithScope was invoked.
        apiManager.requestOnIoThread<Unit>(
            httpRequest = {
                val request = JsonObject()
                request.addProperty("member_id", memberIdProvider.getMemberId())
                request.addProperty("ads_id", safeAdsId)
                request.addProperty("event", safeEvent)
                request.addProperty("page_no", safePageNo)
                request.addProperty("title", safeTitle)
                request.addProperty("act_id", safeActId)
                request.addProperty("content", safeContent)
                request.addProperty(
                    "exposure_time",
                    SimpleDateFormat(DateType.TYPE_YMDHMS.format, Locale.getDefault()).format(Date())
                )
                request.addProperty("explore_module_id", safeModuleId)
                val body = request.encryptJson(false)
                val apiKeyHeaders = apiManager.getApiKeyHeaders("")
                service.logAdsExposure(apiKeyHeaders, body)
            }
        )
    }
}
