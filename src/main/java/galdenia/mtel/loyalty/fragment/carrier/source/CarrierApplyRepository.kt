/*
 * Wraps seven carrier-related API calls as suspend functions, each moved onto Dispatchers.IO and
 * run through apiManager.executeRequest. Every call passes two lambdas: the first fills a
 * JsonObject, converts it, gets headers and calls an ApiService method; the second hands the
 * response and the isOffline flag to ServiceFactoryHelper.create with the model class to parse
 * into. The instance's fixed memberId, the two services and apiManager are shared by all calls.
 * Online calls use service and getApiKeyHeaders(""), while the two offline calls use
 * offlineService and getApiKeyHeadersOffline().
 */
package galdenia.mtel.loyalty.fragment.carrier.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import android.content.Context
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.offline.OfflineInquireBarcodeInfo
import galdenia.mtel.loyalty.model.offline.OfflineRegisterCarrierWithOTPInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt.UpdateCardEncryptData
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService

/**
 * memberId is fixed per repository instance, so a different member needs a new repository; the two
 * offline calls never send it.
 */
class CarrierApplyRepository(
    private val memberId: String,
    private val service: ApiService,
    private val offlineService: ApiService,
    private val apiManager: ApiManager
    ) {
    /**
     * The result type is whatever executeRequest returns for the GeneralCarrierCode mapping. otp
     * may be null, and Gson's addProperty then stores a JSON null under "otp" instead of omitting
     * the key.
     */
    suspend fun fetchRegisterCarrierWithOTP(context: Context, phoneNum: String, email: String, verifyCode: String, otp: String?) = withContext(Dispatchers.IO) {
        // The trailing arguments 0, 0, false, null are the same in every online call here; only
        // the two offline calls pass true in the third position.
        apiManager.executeRequest(
            {
                // Inside run the JsonObject is the receiver, so addProperty and encryptJson act on
                // it and the service call's result becomes the lambda's value.
                JsonObject().run {
                    addProperty("member_id", memberId)
                    addProperty("email", email)
                    addProperty("cell", phoneNum)
                    addProperty("verifyCode", verifyCode)
                    addProperty("otp", otp)
                    // Reads the stored advertising id from AppPrefs at request time, falling back
                    // to an empty string when none was saved.
                    addProperty("idfa", AppPrefs.getPrefs(context).getString("AdvertisingId", ""))
                    RequestFieldUtils.addHeaders(this, "app_ver", "4.19.0", 1, "device_type")
                    // Every property must already be on the object here, because the parameters
                    // are converted at this point; anything added after this line would not be
                    // sent.
                    val jsonParams = encryptJson(false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.registerCarrierWithOtp(headers, jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GeneralCarrierCode::class.java)
                result
            }, 0, 0, false, null
        )
    }

    /**
     * Sends only member_id, with no idfa or addHeaders fields, and maps the reply to
     * CarrierStatusResult.
     */
    suspend fun getCarrierStatusResult() = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                JsonObject().run {
                    addProperty("member_id", memberId)
                    val jsonParams = encryptJson(false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.getCarrierStatus(headers,jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", CarrierStatusResult::class.java)
                result
            }, 0, 0, false, null
        )
    }

    /**
     * Same field set as the online OTP registration minus email and otp, plus occupiedRelease,
     * which Gson stores as a JSON boolean rather than a string.
     */
    suspend fun getGeneralCarrierCodeResult(context: Context, phoneNum: String, verifyCode: String, occupiedRelease: Boolean) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                JsonObject().run {
                    addProperty("member_id", memberId)
                    addProperty("cell", phoneNum)
                    addProperty("verifyCode", verifyCode)
                    addProperty("idfa", AppPrefs.getPrefs(context).getString("AdvertisingId", ""))
                    RequestFieldUtils.addHeaders(this, "app_ver", "4.19.0", 1, "device_type")
                    // This is added after addHeaders but still before encryptJson, so it is set
                    // before the parameters are converted.
                    addProperty("occupied_release", occupiedRelease)
                    val jsonParams = encryptJson(false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.loginCarrierByCell(headers,jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GeneralCarrierCode::class.java)
                result
            }, 0, 0, false, null
        )
    }

    /**
     * Only member_id is added by hand; the JsonObject is passed twice to buildGuideRequest along
     * with the "access_token" key.
     */
    suspend fun getMemberCarrierCardNo() = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                JsonObject().run {
                    addProperty("member_id", memberId)
                    // Unlike the other online calls, this one builds its parameters through
                    // ApiRequestHelper.buildGuideRequest instead of encryptJson.
                    val jsonParams = ApiRequestHelper.buildGuideRequest(apiManager, this, "access_token", this, false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.getMemberCarrierCardNo(headers,jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetMemberCarrierCardNo::class.java)
                result
            }, 0, 0, false, null
        )
    }

    /**
     * Sends only cell and verifyCode, with no member_id, idfa or addHeaders fields, converting
     * with encryptJson(true) instead of false.
     */
    suspend fun getOfflinePhoneBarcode(phoneNum: String, verifyCode: String) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                JsonObject().run {
                    addProperty("cell", phoneNum)
                    addProperty("verifyCode", verifyCode)
                    // The true flag here matches the other offline call, while all online calls
                    // pass false.
                    val jsonParams = encryptJson(true)
                    val headers = apiManager.getApiKeyHeadersOffline()
                    offlineService.inquireEInvoiceBarcode(headers, jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", OfflineInquireBarcodeInfo::class.java)
                result
            } , 0, 0, true, null
        )
    }

    /**
     * Sends the same cell, email, verifyCode and otp as fetchRegisterCarrierWithOTP but without
     * member_id, idfa or addHeaders, and goes to offlineService; a null otp again becomes JSON
     * null.
     */
    suspend fun offlineRegisterCarrierWithOTP(phoneNum: String, email: String, verifyCode: String, otp: String?) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                JsonObject().run {
                    addProperty("cell", phoneNum)
                    addProperty("email", email)
                    addProperty("verifyCode", verifyCode)
                    addProperty("otp", otp)
                    val jsonParams = encryptJson(true)
                    val headers = apiManager.getApiKeyHeadersOffline()
                    offlineService.registerEInvoiceCarrierWithOtp(headers, jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", OfflineRegisterCarrierWithOTPInfo::class.java)
                result
            } , 0, 0, true, null
        )
    }

    /**
     * cardEncrypt is sent unchanged as "card_encrypt" alongside the member id and the current
     * access token.
     */
    suspend fun updateCardEncrypt(cardEncrypt: String) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                JsonObject().run {
                    addProperty("member_id", memberId)
                    // The token is read inside the request lambda, so it is fetched each time
                    // executeRequest invokes it rather than once when updateCardEncrypt is called.
                    addProperty("access_token", apiManager.getAccessToken2())
                    addProperty("card_encrypt", cardEncrypt)
                    RequestFieldUtils.addHeaders(this, "app_ver", "4.19.0", 1, "device_type")
                    val jsonParams = encryptJson(false)
                    val headers = apiManager.getApiKeyHeaders("")
                    service.updateCardEncrypt(headers,jsonParams)
                }
            }, { apiResponse, isOffline ->
                val result = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", UpdateCardEncryptData::class.java)
                result
            }, 0, 0, false, null
        )
    }
}
