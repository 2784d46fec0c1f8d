/*
 * Wraps the phone-barcode carrier calls in suspend functions. Each one switches to Dispatchers.IO
 * and hands a request lambda, with token and auth-key refresh counts of zero, to ApiManager or to
 * a request helper. The constructor supplies the member id, the API services and ApiManager, which
 * request builders in this package such as BindCarrierWithoutCodeRequest read back from the
 * repository. Online calls pass false as the offline flag. The offline card lookup, the offline
 * bind and the MOF sync pass true, and the sync also sends through offlineService. Most results
 * are nullable, but two functions assert non-null with !!.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.ResendSyncCarrierWithMOFInfoRequest
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardInfoV2

/**
 * memberId goes out as member_id in each body built in this file; offlineService is used only by
 * syncCarrierWithMOFInfo here.
 */
class PhoneBarcodeRepository(
    val memberId: String,
    val service: ApiService,
    val offlineService: ApiService,
    val apiManager: ApiManager
) {
    /**
     * Passes true as the last flag, as the other offline paths do; the list stays nullable, so
     * callers must handle null.
     */
    suspend fun getOfflineCarrierCards(context: Context): List<OfflineCarrierCards>? {
        return withContext(Dispatchers.IO) {
            apiManager.getOfflineCarrierCardsRequest({ getOfflineCarrierCardsResponse(context) }, 0, 0, true)
        }
    }

    suspend fun getMemberCarrierCardNo(): GetMemberCarrierCardNo =
        withContext(Dispatchers.IO) {
            // The !! turns a null from the helper into a NullPointerException thrown from this
            // suspend call, so callers never receive null.
            apiManager.getMemberCarrierCardNoRequest({ getMemberCarrierCardNoResponse() }, 0, 0, false)!!
        }

    suspend fun getMemberCarrierCards(): CarrierCardInfoV2? =
        withContext(Dispatchers.IO) {
            apiManager.getMemberCarrierCardsRequest({ getMemberCarrierCardsResponse() }, 0, 0, false)
        }

    suspend fun getCarrierPwdStatusLog(): CarrierVerifyCodeInfo =
        withContext(Dispatchers.IO) {
            // The qualified this@PhoneBarcodeRepository is needed because inside the withContext
            // block this is the CoroutineScope. The !! works as in getMemberCarrierCardNo.
            CarrierPwdStatusLogRequest.request(apiManager, { carrierPwdStatusLogCall(this@PhoneBarcodeRepository) }, 0, 0, false)!!
        }

    /**
     * Whatever the request returns is dropped; this function only completes or throws.
     */
    suspend fun checkedCarrierPwdStatusLog() {
        withContext(Dispatchers.IO) {
            CheckedCarrierPwdStatusLogRequest.request(apiManager, { checkedCarrierPwdStatusLogCall(this@PhoneBarcodeRepository) }, 0, 0, false)
        }
    }

    /**
     * isWidgetSet is forwarded to completeWidgetMissionCall, and any result is discarded.
     */
    suspend fun completeWidgetMission(isWidgetSet: Boolean) {
        withContext(Dispatchers.IO) {
            CompleteWidgetMissionRequest.request(apiManager, { completeWidgetMissionCall(this@PhoneBarcodeRepository, isWidgetSet) }, 0, 0, false)
        }
    }

    suspend fun bindCarrierWithoutCode(carrierCardType: String, carrierCardNo: String, carrierVerifyCode: String, carrierName: String): Boolean? =
        withContext(Dispatchers.IO) {
            // The request object holds the repository so it can read memberId, service and
            // apiManager; the task is then run at once with this IO scope.
            BindCarrierWithoutCodeIoTask(apiManager, BindCarrierWithoutCodeRequest(this@PhoneBarcodeRepository, carrierCardType, carrierCardNo, carrierVerifyCode, carrierName), 0, 0, false).invoke(this)
        }

    suspend fun offlineBindCarrier(context: Context, carrierCardType: String, carrierCardNo: String, carrierVerifyCode: String, carrierName: String) {
        withContext(Dispatchers.IO) {
            // The Context reaches the body builder, and whatever invoke returns is discarded
            // rather than passed back.
            OfflineBindCarrierIoRequest(apiManager, OfflineBindCarrierBody(this@PhoneBarcodeRepository, carrierCardType, carrierCardNo, carrierVerifyCode, carrierName, context), 0, 0, true).invoke(this)
        }
    }

    suspend fun carrierRelease(): Boolean? {
        return withContext(Dispatchers.IO) {
            // Each time executeRequest invokes this lambda, it builds a fresh body and calls the
            // service again.
            apiManager.executeRequest(
                {
                    // Prepare request body
                    val guideRequestBody: JsonObject = JsonObject().apply {
                        // The release body carries only member_id and no carrier fields.
                        addProperty("member_id", memberId)
                    }
                    // The body goes through buildGuideRequest under "access_token" rather than
                    // straight to encryptJson as on the offline paths.
                    val guideRequest: JsonObject =
                        ApiRequestHelper.buildGuideRequest(
                            apiManager,
                            guideRequestBody,
                            "access_token",
                            guideRequestBody,
                            false
                        )
                    // The headers come from getApiKeyHeaders with an empty string, the same call
                    // BindCarrierWithoutCodeRequest makes.
                    service.releaseCarrier(
                        header = apiManager.getApiKeyHeaders(""),
                        body = guideRequest
                    )
                },
                CarrierReleaseResponseMapper.instance,
                // tokenRefreshCount, authKeyRefreshCount, isOffline
                0,
                0,
                false,
                null
            )
        }
    }

    suspend fun syncCarrierWithMOFInfo(request: ResendSyncCarrierWithMOFInfoRequest): Boolean? {
        return withContext(Dispatchers.IO) {
            // The mapper here is an inline lambda that makes the same ServiceFactoryHelper.create
            // call as the mapper classes, so no shared instance is used.
            apiManager.executeRequest(
                {
                    // Prepare request body
                    val guideRequestBody: JsonObject = JsonObject().apply {
                        addProperty("member_id", memberId)
                        // The nested info object carries code, cardNo and cardType from the
                        // request, followed by the carriers array.
                        add("info", JsonObject().apply {
                            addProperty("code", request.code)
                            addProperty("cardNo", request.cardNo)
                            addProperty("cardType", request.cardType)
                            // There is one JSON entry per carrier, in list order. For example, two
                            // carriers produce a two-element array of carrierId2, carrierType and
                            // carrierName objects, and an empty list still sends an empty array.
                            add("carriers", JsonArray().apply {
                                request.carriers.forEach {
                                    add(JsonObject().apply {
                                        addProperty("carrierId2", it.carrierId2)
                                        addProperty("carrierType", it.carrierType)
                                        addProperty("carrierName", it.carrierName)
                                    })
                                }
                            })
                        })
                        // updateAt sits at the top level beside member_id, not inside info.
                        addProperty("updateAt", request.updateAt)
                    }
                    // Uses the offline headers and the true flag like getOfflineCarrierCards,
                    // and is sent through offlineService.
                    val guideRequest: JsonObject = guideRequestBody.encryptJson(true)
                    offlineService.syncCarrierWithMofInfo(
                        header = apiManager.getApiKeyHeadersOffline(),
                        body = guideRequest
                    )
                },
                { apiResponse: ApiResponse<Boolean>, flag: Boolean ->
                    ServiceFactoryHelper.create(
                        flag,
                        apiResponse,
                        "apiResponse",
                        Boolean::class.javaObjectType
                    )
                },
                // tokenRefreshCount, authKeyRefreshCount, isOffline
                0,
                0,
                true,
                null
            )
        }
    }
}
