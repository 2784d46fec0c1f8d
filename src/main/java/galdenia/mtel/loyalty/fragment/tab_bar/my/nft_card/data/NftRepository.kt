/*
 * Fetches benefit banners, a member's benefit list and one NFT benefit's detail from the service.
 * Each suspend method moves to the IO dispatcher and calls ApiManager.executeRequest with two
 * lambdas. The first lambda builds a JSON body holding the member id, encrypts it and calls
 * ApiService with API-key headers. The second lambda turns the response, with its offline flag,
 * into typed data through ServiceFactoryHelper.create. The only state is the member id and the two
 * injected services.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.data

import com.google.gson.JsonObject

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList
import galdenia.mtel.loyalty.model.nft_card.NetworkNftDetail
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import network.ApiService

class NftRepository(
    val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager
) {
    /**
     * Returns the banners for one ad type. The same adType fills the "ad_type" field and also
     * selects the exposure log that goes with the request.
     */
    suspend fun getBenefitBannerInfo(
        adType: String
    ): List<BannerInfo> =
        withContext(Dispatchers.IO) {
            // executeRequest gets a lambda that sends the call and a lambda that parses the
            // result; the parser is told whether the response came from offline data.
            apiManager.executeRequest(
                {
                    val json = JsonObject()
                    json.addProperty("ad_type",adType)
                    json.addProperty("member_id",memberId)
                    RequestFieldUtils.addHeaders(json, "app_ver", "4.19.0", 1, "device_type")
                    val exposureLog=AdsExposureLogUtil.getInstance().buildExposureJson(adType)
                    // The exposure log is added before encryption, so it travels inside the
                    // encrypted body.
                    json.add("exposure_log",exposureLog)
                    // Encryption must come last, because a field added to json after this line
                    // would not be part of jsonElement.
                    val jsonElement = json.encryptJson(false)
                    val apiKeyHeaders = apiManager.getApiKeyHeaders("")
                    service.getBannersV2(
                        apiKeyHeaders,
                        jsonElement
                    )
                },
                { response, fromOffline ->
                    ServiceFactoryHelper.create(fromOffline,response,"apiResponse",List::class.java) as List<BannerInfo>
                },
                0,
                0,
                false,
                null
            )
        }


    /**
     * Returns the member's benefits in one category. The body holds only member_id and category,
     * with no exposure log.
     */
    suspend fun getMemberBenefitList(
        benefitType: String
    ): List<MemberBenefitList> =
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    val json = JsonObject()
                    json.addProperty("member_id",memberId)
                    json.addProperty("category",benefitType)
                    // As above, all fields must be in place before the body is encrypted.
                    val jsonElement = json.encryptJson(false)
                    val apiKeyHeaders = apiManager.getApiKeyHeaders("")
                    service.getMemberBenefitList(
                        apiKeyHeaders,
                        jsonElement
                    )
                },
                { response, fromOffline ->
                    ServiceFactoryHelper.create(fromOffline,response,"apiResponse",List::class.java) as List<MemberBenefitList>
                },
                0,
                0,
                false,
                null
            )
        }

    /**
     * Returns the detail of a single benefit. Unlike the other two methods, the parser builds one
     * NetworkNftDetail object rather than a List.
     */
    suspend fun getNftDetail(
        benefitId: Int,
        type: String
    ): NetworkNftDetail =
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    val json = JsonObject()
                    json.addProperty("member_id",memberId)
                    RequestFieldUtils.addHeaders(json, "vip_type", type, benefitId, "benefit_id")
                    val jsonElement = json.encryptJson(false)
                    val apiKeyHeaders = apiManager.getApiKeyHeaders("")
                    service.getNftDetail(
                        apiKeyHeaders,
                        jsonElement
                    )
                },
                { response, fromOffline ->
                    ServiceFactoryHelper.create(fromOffline,response,"apiResponse",
                        NetworkNftDetail::class.java
                    )

                },
                0,
                0,
                false,
                null
            )
        }
}
