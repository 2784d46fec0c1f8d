/*
 * Wraps the backend calls a WebView page needs in suspend functions that each build a JSON body,
 * encrypt it with encryptJson(false) and send it through ApiService with headers from ApiManager.
 * There are two paths. callUniversalApi and inAppPurchaseAndroid pass a request lambda to
 * apiManager.getDecryptedString and return its string. The other four methods run
 * apiManager.executeRequest on Dispatchers.IO, pairing a request lambda with a converter that
 * turns the response into a result class through ServiceFactoryHelper.create. The memberId given
 * at construction goes into every fixed-purpose body, and only callUniversalApi leaves the body to
 * its caller.
 */
package galdenia.mtel.loyalty.fragment.webview.data

import com.google.gson.JsonObject

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.member_event.EventChainIds
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.mission.finish_mission.FinishMissionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import network.ApiService
import network.ApiResponse
import retrofit2.Response

/**
 * WebView 模組的 Repository 實作。
 * 包含 WebView 內有使用到 API，並將結果正式拋出。
 */
class WebViewRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager
) {
    // 以 WebView 指定的路徑呼叫通用 API；body 已帶 access_token 時改為目前的 token
    suspend fun callUniversalApi(host: String, url: String, body: JsonObject): String {
        // The body, token and headers are computed only when getDecryptedString invokes this
        // lambda, not when callUniversalApi is entered.
        return apiManager.getDecryptedString({
            // JsonObject.addProperty overwrites an existing key on the caller's own object, so a
            // token sent by the page is replaced with the current one. Bodies without the key go
            // out unchanged and gain no token.
            val nMap = if (body.has("access_token")) {
                body.addProperty("access_token", apiManager.getAccessToken2())
                body
            } else {
                body
            }

            // The decrypted data is returned as a string whatever its type.
            @Suppress("UNCHECKED_CAST")
            service.postToUrl(
                ApiService.apiUrl + url,
                apiManager.getApiKeyHeaders(host),
                nMap.encryptJson(false)
            ) as Response<ApiResponse<Any>>
        })
    }

    // 路線探索-記錄地圖路線CTA記錄
    suspend fun exploreRecordDetailCta(actId: Int) {
        // The result of executeRequest is discarded here; the converter targets Unit and the
        // function returns nothing.
        withContext(Dispatchers.IO) {
            // 參數依序為 tokenRefreshCount、authKeyRefreshCount、isOffline
            apiManager.executeRequest(
                {
                    // For example, actId 7 yields {"member_id": memberId, "act_id": 7} before
                    // encryption.
                    val data = JsonObject()
                    data.addProperty("member_id", memberId)
                    data.addProperty("act_id", actId)
                    val requestBody = data.encryptJson(false)

                    // An empty host is passed to getApiKeyHeaders, unlike callUniversalApi, which
                    // forwards the host supplied by the page.
                    service.recordExploreDetailCta(
                        apiManager.getApiKeyHeaders(""),
                        requestBody
                    )
                },
                { apiResponse, isOffline ->
                    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
                },
                0,
                0,
                false,
                null
            )
        }
    }

    // 任務-任務完成(通知後端)
    suspend fun finishMission(actId: Int): FinishMissionInfo = withContext(Dispatchers.IO) {
        // Whatever the converter builds as FinishMissionInfo is what withContext, and so
        // finishMission, returns.
        apiManager.executeRequest(
            {
                val data = JsonObject()
                data.addProperty("member_id", memberId)
                data.addProperty("act_id", actId)
                val requestBody = data.encryptJson(false)

                service.finishMission(
                    apiManager.getApiKeyHeaders(""),
                    requestBody
                )
            },
            { apiResponse, isOffline ->
                ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", FinishMissionInfo::class.java)
            },
            0,
            0,
            false,
            null
        )
    }

    // 取得商品詳情
    suspend fun getCommodityDetail(commodityId: Int): ProductDetailInfo =
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    val data = JsonObject()
                    data.addProperty("member_id", memberId)
                    // The device type is a fixed literal, so every call reports android regardless
                    // of the caller.
                    data.addProperty("device_type", "android")
                    data.addProperty("id", commodityId)
                    val requestBody = data.encryptJson(false)

                    service.getCommodityDetail(
                        apiManager.getApiKeyHeaders(""),
                        requestBody
                    )
                },
                { apiResponse, isOffline ->
                    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", ProductDetailInfo::class.java)
                },
                0,
                0,
                false,
                null
            )
        }

    // 任務-送出驗證
    suspend fun giveCoinByGuide(guideId: Int, isApply: Int, chainIds: EventChainIds): Unit =
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    val data = JsonObject()
                    data.addProperty("member_id", memberId)
                    // The token is read from apiManager each time the lambda runs and sits beside
                    // the three ids taken from chainIds.
                    data.addProperty("access_token", apiManager.getAccessToken2())
                    data.addProperty("guide_id", guideId)
                    // isApply is sent as the integer given, not converted to a boolean.
                    data.addProperty("is_apply", isApply)
                    data.addProperty("event_id", chainIds.eventId)
                    data.addProperty("root_event_id", chainIds.rootEventId)
                    data.addProperty("parent_event_id", chainIds.parentEventId)
                    val requestBody = data.encryptJson(false)

                    service.giveCoinByGuide(
                        apiManager.getApiKeyHeaders(""),
                        requestBody
                    )
                },
                { apiResponse, isOffline ->
                    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
                },
                0,
                0,
                false,
                null
            )
        }

    // 購物-購買
    suspend fun inAppPurchaseAndroid(
        iapId: String,
        purchaseToken: String,
        commodityId: Int
    ): String {
        // No withContext wraps this call, so the choice of thread is left to getDecryptedString.
        return apiManager.getDecryptedString({
            val data = JsonObject()
            // The purchase bodies use memberID, productID and commodityID as keys, not the
            // member_id form used above; renaming either form changes the payload sent.
            data.addProperty("memberID", memberId)
            data.addProperty("productID", iapId)
            data.addProperty("purchaseToken", purchaseToken)
            // The package name and app_ver are fixed literals in the body, not read from the
            // running build.
            data.addProperty("packageName", "galdenia.mtel.loyalty")
            data.addProperty("commodityID", commodityId)
            data.addProperty("app_ver", "4.19.0")
            val requestBody = data.encryptJson(false)

            // The cast gives the lambda the Response<ApiResponse<Any>> type it hands back to
            // getDecryptedString.
            @Suppress("UNCHECKED_CAST")
            service.purchaseInAppAndroid(
                apiManager.getApiKeyHeaders(""),
                requestBody
            ) as Response<ApiResponse<Any>>
        })
    }

    // 購物-檢查是否可買
    suspend fun isCommodityPurchasable(commodityId: Int, iapId: String) =
        withContext(Dispatchers.IO) {
            // The return type is inferred from executeRequest with a converter that targets
            // Unit::class.java.
            apiManager.executeRequest(
                {
                    val data = JsonObject()
                    // The same member, product and commodity ids as inAppPurchaseAndroid are sent,
                    // without purchaseToken or the fixed package and version fields.
                    data.addProperty("memberID", memberId)
                    data.addProperty("productID", iapId)
                    data.addProperty("commodityID", commodityId)
                    val requestBody = data.encryptJson(false)

                    service.isCommodityPurchasable(
                        apiManager.getApiKeyHeaders(""),
                        requestBody
                    )
                },
                { apiResponse, isOffline ->
                    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
                },
                0,
                0,
                false,
                null
            )
        }
}
