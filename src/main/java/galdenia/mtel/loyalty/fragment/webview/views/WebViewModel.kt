/*
 * Bridges a web page to the app's repositories: page requests go to the web view repository, and
 * the raw JSON replies are wrapped with the caller's request id. Failures are reported through
 * LiveData error streams. Member events sent by the page are parsed from JSON and either logged
 * through the member log repository or turned into ExternalLinkTaEvent objects. The purchase flow
 * shares commodityId and iapProductId: getCommodityDetail stores the product id that
 * isCommodityPurchasable and inAppPurchaseAndroid later send, so it must run first or they send
 * the initial empty value. Several methods block their caller with runBlocking and return JSON
 * strings or Pair results, while exploreRecordDetailCta and finishMissionInfo launch in
 * viewModelScope.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import galdenia.mtel.loyalty.activity.ExternalLinkTaEvent
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.apiPathOf
import galdenia.mtel.loyalty.fragment.tab_bar.explore.splitLeadingCode
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toApiError
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.fragment.webview.data.WebViewRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.member_event.EventChainIds
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.mission.finish_mission.FinishMissionInfo
import app.provider.ServiceLocator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class WebViewModel(application: Application) : AndroidViewModel(application) {
    private val memberLogRepository: MemberLogRepository
    private val webViewRepository: WebViewRepository

    init {
        // The cast requires the application to be an InvoiceMonsterApplication; any other
        // Application makes construction throw ClassCastException.
        val app = application as InvoiceMonsterApplication
        memberLogRepository = ServiceLocator.getMemberLogRepository(app)
        webViewRepository = app.getWebViewRepository()
    }

    private val _finishMissionInfo = MutableLiveData<FinishMissionInfo>()
    val finishMissionInfo: LiveData<FinishMissionInfo> = _finishMissionInfo

    private val _coinGiven = MutableLiveData<Boolean>()
    val coinGiven: LiveData<Boolean> = _coinGiven

    @JvmField
    val _generalError = MutableLiveData<Exception>()
    val generalError: LiveData<Exception> = _generalError

    @JvmField
    val _giveCoinError = MutableLiveData<Exception>()
    val giveCoinError: LiveData<Exception> = _giveCoinError

    /**
     * Callers set this before getCommodityDetail, isCommodityPurchasable and inAppPurchaseAndroid,
     * which all send it; it defaults to 0.
     */
    var commodityId = 0
    var billingClient: com.android.billingclient.api.ProductDetails? = null
    private var iapProductId: String? = ""
    /**
     * Counts attempts in the current inAppPurchaseAndroid retry chain; it goes back to zero only
     * when it passes maxRetries.
     */
    private var retryCount = 0
    private val maxRetries = 3

    /**
     * On success, returns {"requestID": requestID, "jsonRawData": <parsed reply>}. For a server
     * error or maintenance exception whose message splits into a code pair, it returns the same
     * envelope holding an errorCode, errorMsg and empty data object. Every other failure returns
     * the empty string.
     */
    fun callUniversalApi(host: String, requestID: String, url: String, body: JsonObject?): String =
        runBlocking {
            var result = ""
            try {
                // Fails the request when service_type is present but not a JSON primitive
                body?.get("service_type")?.asString
                val rawJson = webViewRepository.callUniversalApi(host, url, body ?: JsonObject())
                // asJsonObject throws when the reply is valid JSON but not an object, such as an
                // array, so that case also lands in the catch block.
                val dataElement = JsonParser.parseString(rawJson).asJsonObject
                val finalResult = JsonObject().apply {
                    addProperty("requestID", requestID)
                    add("jsonRawData", dataElement)
                }
                result = finalResult.toString()
            } catch (ex: Exception) {
                ex.toString()
                // Every failure is posted to generalError, including the ones that still return a
                // structured error envelope.
                _generalError.postValue(ex)
                if (ex is MonsterApiErrorException.ServerErrorException ||
                    ex is MonsterApiErrorException.ServerMaintenanceException
                ) {
                    val message = ex.message
                    // When splitLeadingCode yields a pair, its first and second become errorCode
                    // and errorMsg; when it yields null, result keeps its empty-string value.
                    val bodyContent = if (message != null) message.splitLeadingCode() else null
                    if (bodyContent != null) {
                        val finalResult = JsonObject().apply {
                            addProperty("errorCode", bodyContent.first)
                            addProperty("errorMsg", bodyContent.second)
                            add("data", JsonObject())
                        }
                        val finalResultData = JsonObject().apply {
                            addProperty("requestID", requestID)
                            add("jsonRawData", finalResult)
                        }
                        result = finalResultData.toString()
                    }
                }
            }
            result
        }

    /**
     * Returns {"memberID": ...}, or the empty string when reading the member id throws.
     */
    fun buildMemberJson(): String {
        return try {
            val memberJson = JsonObject()
            memberJson.addProperty("memberID", memberLogRepository.memberIdProvider.getMemberId())
            memberJson.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            String()
        }
    }

    private val recordActivityOTTKeys = listOf("ta_channel", "ta_channel_id", "event")

    /**
     * Returns null for null or blank input, malformed JSON, or JSON that is not an object. With
     * checkOTTKeys it also returns null when none of the three keys has a non-null value. For
     * example, {"event":null} gives null, while {"event":"open"} is converted.
     */
    private fun parseRecordMemberEvent(
        recordMemberEventJson: String?, checkOTTKeys: Boolean
    ): ApiPost.RecordMemberEvent? {
        if (recordMemberEventJson.isNullOrBlank()) return null
        return try {
            val jsonObj = JsonParser.parseString(recordMemberEventJson).asJsonObject
            // At least one tracking key must carry a non-null value
            if (checkOTTKeys && recordActivityOTTKeys.none { jsonObj.has(it) && jsonObj.get(it) !is JsonNull }) {
                return null
            }
            Gson().fromJson(jsonObj, ApiPost.RecordMemberEvent::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun logMemberEvent(
        recordMemberEventJson: String?,
        rootEventId: String,
        parentEventId: String
    ) {
        // Logging is silently skipped whenever parsing yields null.
        val recordMemberEvent = parseRecordMemberEvent(recordMemberEventJson, true) ?: return
        val ids = EventChainIds(
            eventId = memberLogRepository.generateEventId(),
            rootEventId = rootEventId,
            parentEventId = if (rootEventId.isEmpty()) "" else parentEventId
        )
        memberLogRepository.logTargetEventWithScope(
            channel = recordMemberEvent.ta_channel.orEmpty(),
            channelId = recordMemberEvent.ta_channel_id,
            event = recordMemberEvent.event.orEmpty(),
            eventId = ids.eventId,
            rootEventId = ids.rootEventId,
            parentEventId = ids.parentEventId
        )
    }

    fun buildEventActivity(
        recordMemberEventJson: String?,
        rootEventId: String,
        parentEventId: String
    ): ExternalLinkTaEvent {
        // The key check is off here, so missing or unparsable JSON still builds an event with an
        // empty channel, channel id 0 and an empty event name.
        val recordMemberEvent = parseRecordMemberEvent(recordMemberEventJson, false)
        return ExternalLinkTaEvent(
            taChannel = recordMemberEvent?.ta_channel ?: "",
            taChannelId = recordMemberEvent?.ta_channel_id ?: 0,
            event = recordMemberEvent?.event ?: "",
            rootEventId = rootEventId,
            parentEventId = if (rootEventId.isEmpty()) "" else parentEventId
        )
    }

    /**
     * Failures are only recorded to Crashlytics with the actId attached; no LiveData is updated
     * and the caller is not told.
     */
    fun exploreRecordDetailCta(actId: Int) {
        viewModelScope.launch {
            try {
                webViewRepository.exploreRecordDetailCta(actId)
            } catch (ex: Exception) {
                ex.toString()
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable("exploreRecordDetailCta failed: actId=$actId", ex)
                )
            }
        }
    }

    fun finishMissionInfo(actId: Int) {
        // An exception thrown by finishMission skips postValue and reaches exceptionHandler, which
        // sets generalError.
        viewModelScope.launch(exceptionHandler) {
            val finishMissionInfoData = webViewRepository.finishMission(actId)
            _finishMissionInfo.postValue(finishMissionInfoData)
        }
    }

    /**
     * Returns the product id with true and stores it for the later purchase calls. On failure it
     * posts generalError and returns the toApiError JSON with false.
     */
    fun getCommodityDetail(): Pair<String, Boolean> {
        return try {
            val productDetailInfo = runBlocking {
                webViewRepository.getCommodityDetail(commodityId)
            }
            iapProductId = productDetailInfo.iapProductId
            Pair(productDetailInfo.iapProductId, true)
        } catch (ex: Exception) {
            _generalError.postValue(ex)
            val errorResp = ex.message.toString().toApiError(ex.apiPathOf())
            Pair(Gson().toJson(errorResp), false)
        }
    }

    fun giveCoinByGuideMission(
        guideId: Int,
        isApply: Int,
        rootEventId: String,
        parentEventId: String
    ): String {
        return try {
            // Each call generates a new event id, and the parent id follows the same empty-root
            // rule as the event logging methods.
            val ids = EventChainIds(
                eventId = memberLogRepository.generateEventId(),
                rootEventId = rootEventId,
                parentEventId = if (rootEventId.isEmpty()) "" else parentEventId
            )
            runBlocking {
                webViewRepository.giveCoinByGuide(guideId, isApply, ids)
            }
            // The success reply is a fixed envelope with errorCode 2000. Failures post
            // giveCoinError and return the empty string instead.
            val resultData = JsonObject().apply {
                addProperty("errorCode", 2000)
                addProperty("errorMsg", "")
                addProperty("data", "")
            }
            _coinGiven.postValue(true)
            resultData.toString()
        } catch (ex: Exception) {
            _giveCoinError.postValue(ex)
            ""
        }
    }

    /**
     * A failed attempt calls this method again, passing the error JSON as errorMsg. Starting from
     * zero, attempts 1 to 3 reach the repository; the fourth call sees a count of 4, resets the
     * counter, logs and returns the last error JSON. A successful attempt leaves the counter where
     * it is, so a later chain starts from that count.
     */
    fun inAppPurchaseAndroid(purchaseToken: String, errorMsg: String): String {
        try {
            retryCount++
            if (retryCount > maxRetries) {
                retryCount = 0
                // The log text carries the errorMsg of the last failed attempt.
                AppPrefs.sendLog("\u932f\u8aa4\u8a0a\u606f: \u7db2\u9801\u5167\u8cfcinAppPurchaseAndroid\u8d85\u904e\u91cd\u8a66\u6b21\u6578\nerrorMsg: $errorMsg")
                return errorMsg
            }
            return runBlocking {
                webViewRepository.inAppPurchaseAndroid(iapProductId ?: "", purchaseToken, commodityId)
            }
        } catch (ex: Exception) {
            val errorResp = ex.message.toString().toApiError(ex.apiPathOf())
            return inAppPurchaseAndroid(purchaseToken, Gson().toJson(errorResp))
        }
    }

    /**
     * Returns an empty string with true when the repository call completes without throwing.
     * Nothing from its result is used.
     */
    fun isCommodityPurchasable(): Pair<String, Boolean> {
        return try {
            runBlocking {
                webViewRepository.isCommodityPurchasable(commodityId, iapProductId.toString())
            }
            Pair("", true)
        } catch (ex: Exception) {
            _generalError.postValue(ex)
            val errorResp = ex.message.toString().toApiError(ex.apiPathOf())
            Pair(Gson().toJson(errorResp), false)
        }
    }

    // Internal coroutine error bridge.
    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Only Exception subclasses reach generalError; any other Throwable is dropped. The value
         * is set directly rather than posted, which relies on viewModelScope running on the main
         * thread.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is Exception) {
                _generalError.value = exception
            }
        }
    }

    /**
     * Installed only on the finishMissionInfo coroutine.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)
}
