/*
 * Wraps the main tab's backend calls as suspend functions, each handing a block to
 * apiManager.requestOnIoThread. Inside that block a Gson JsonObject is filled with request fields
 * and turned into the body by encryptJson(false). The body goes, with the headers from
 * apiManager.getApiKeyHeaders, to one ApiService method, whose result is the block's value. The
 * member id is fixed when the repository is built, while the access token is read from apiManager
 * inside each block at call time. The class keeps no other state, so its methods need no call
 * order.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.member_event.EventChainIds
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

/**
 * memberId is written into the body of every request except giveCoinByGuideOrSkipMission, so one
 * instance serves exactly one member; a different member needs a new repository.
 */
class MainRepository(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager
) {

    /**
     * Every endpoint follows the same shape: build the JSON body inside the requestOnIoThread
     * block, pass it through encryptJson(false), then call the matching ApiService method with the
     * same key headers. New endpoints should keep this shape.
     */
    suspend fun carrierMaster() = apiManager.requestOnIoThread {
        // The body carries only member_id, the smallest body any method here sends.
        val body = JsonObject().apply {
            addProperty("member_id", memberId)
        }.encryptJson(false)
        service.getCarrierMaster(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun completeWidgetMission(isWidgetSet: Boolean) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                // getAccessToken2 runs inside the block, so the token is fetched when the request
                // runs rather than when the repository is built. Only completeWidgetMission,
                // getCardList, getLotteryBoxList, getLotteryDrawingNoticeList and spinTheWheel add
                // access_token.
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberId)
                // addProperty with a Boolean writes a JSON true or false, not the string "true".
                addProperty("is_widget_set", isWidgetSet)
            }.encryptJson(false)
        service.completeWidgetMission(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * This function's name differs from the ApiService method it calls, coverAdsNotShowNextTime,
     * so trace it by the service name.
     */
    suspend fun coverAdNotShowNextTime(adsId: Int) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("ads_id", adsId)
            }.encryptJson(false)
        service.coverAdsNotShowNextTime(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun feedMagicFruit(monsterId: Int) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("monster_id", monsterId)
            }.encryptJson(false)
        service.feedMagicFruit(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun getCardList(type: Int) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("type", type)
                addProperty("access_token", apiManager.getAccessToken2())
            }.encryptJson(false)
        service.getCardList(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun getGuideMission(guideId: Int) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("guide_id", guideId)
            }.encryptJson(false)
        service.getGuideMission(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun getInvoiceWinningReport(invPeriod: String) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                // The key here is invperiod, while getPlayableWheel and wheelInvPeriodAwards send
                // inv_period. Changing either spelling changes what that request sends.
                addProperty("invperiod", invPeriod)
            }.encryptJson(false)
        service.getInvoiceWinningReport(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun getLotteryBoxList() = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("access_token", apiManager.getAccessToken2())
            }.encryptJson(false)
        service.getLotteryBoxList(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun getLotteryDrawingNoticeList() = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("access_token", apiManager.getAccessToken2())
            }.encryptJson(false)
        service.getLotteryDrawingNoticeList(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun getPlayableWheel(invPeriod: String) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("inv_period", invPeriod)
            }.encryptJson(false)
        service.getPlayableWheel(apiManager.getApiKeyHeaders(""), body)
    }

    /**
     * This body and the one in openMultiMemoryCard hold only member_id; the two differ just in the
     * ApiService method they call.
     */
    suspend fun getUnreadMemoryPieceList() = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
            }.encryptJson(false)
        service.getUnreadMemoryPieceList(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun giveCoinByGuideOrSkipMission(guideId: Int, missionId: Int, ids: EventChainIds) =
        apiManager.requestOnIoThread {
                    // This body has no member_id. The EventChainIds pair is flattened into two
                    // fields: for example, rootEventId 7 and eventId 12 send chain_id 7 and
                    // profile_id 12.
                    val body = JsonObject().apply {
                        addProperty("guide_id", guideId)
                        addProperty("mission_id", missionId)
                        addProperty("chain_id", ids.rootEventId)
                        addProperty("profile_id", ids.eventId)
                    }.encryptJson(false)
                    // giveCoinByGuide is called the same way whatever the mission is; the function
                    // name adds no branching.
                    service.giveCoinByGuide(
                    apiManager.getApiKeyHeaders(""), body
                    )
            }

    suspend fun openMultiBox(type: Int, boxId: Int, sourceType: String, sourceId:Int) =
        apiManager.requestOnIoThread {
                val body =
                    JsonObject().apply {
                        addProperty("member_id", memberId)
                        // The type argument is sent as open_type, not type. sourceType stays a
                        // JSON string and sourceId a JSON number, so sourceId 3 is sent as 3, not
                        // "3".
                        addProperty("open_type", type)
                        addProperty("box_id", boxId)
                        addProperty("source_type", sourceType)
                        addProperty("source_id", sourceId)
                    }.encryptJson(false)
                service.openMultiBox(apiManager.getApiKeyHeaders(""), body)
        }

    suspend fun openMultiMemoryCard() = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
            }.encryptJson(false)
        service.openMultiMemoryCard(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun spinTheWheel(wheelId: Int) = apiManager.requestOnIoThread {
        val body =
            JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("access_token", apiManager.getAccessToken2())
                // wheelId is the only field the caller chooses; member and token come from the
                // repository and apiManager.
                addProperty("wheel_id", wheelId)
            }.encryptJson(false)
        service.spinTheWheel(apiManager.getApiKeyHeaders(""), body)
    }

    suspend fun wheelInvPeriodAwards(invPeriod: String) =
        apiManager.requestOnIoThread {
                val body =
                    JsonObject().apply {
                        addProperty("member_id", memberId)
                        // This uses the same inv_period key as getPlayableWheel, so one period
                        // string can drive both requests.
                        addProperty("inv_period", invPeriod)
                    }.encryptJson(false)
                service.getWheelInvPeriodAwards(apiManager.getApiKeyHeaders(""), body)
        }


}
