/*
 * Sends member requests carrying an access token, for profile lookup, saving personal info and
 * agreeing to terms. Each method switches to Dispatchers.IO and hands apiManager.executeRequest
 * two lambdas. The first builds a JSON body, encrypts it with encryptJson(false) and calls the
 * matching ApiService endpoint with api key headers. The second converts the ApiResponse through
 * ServiceFactoryHelper.create, using the expected payload class and the offline flag. The access
 * token is read inside the request lambda, so it is fetched only when executeRequest invokes that
 * lambda.
 */
package galdenia.mtel.loyalty.fragment.authentication.source

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.authentication.PersonalInfo
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService

class AuthenticationRepository(private val service: ApiService, private val apiManager: ApiManager) {
    /**
     * The return type is inferred from withContext, so callers receive whatever executeRequest
     * produces for MemberProfileInfo.
     */
    suspend fun getMemberProfileInfo(memberId: String, profileItems: List<String>) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                val body = JsonObject().apply {
                    addProperty("access_token", apiManager.getAccessToken2())
                    addProperty("member_id", memberId)
                    // Each requested item becomes one string in the profile_items array, and an
                    // empty list sends an empty array.
                    add("profile_items", JsonArray().apply { profileItems.forEach { add(it) } })
                }.encryptJson(false)
                service.getMemberProfileInfo(apiManager.getApiKeyHeaders(""), body)
            },
            // Turns the API response into the expected payload type
            { apiResponse: ApiResponse<MemberProfileInfo>, isOffline: Boolean ->
                ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", MemberProfileInfo::class.java)
            },
            0, 0, false, null
        )
    }

    suspend fun savePersonalInfo(personalInfo: PersonalInfo) = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                val body = JsonObject().apply {
                    addProperty("access_token", apiManager.getAccessToken2())
                    addProperty("member_id", personalInfo.memberId)
                    addProperty("gender", personalInfo.gender.value)
                    addProperty("birthday", personalInfo.birthdayFormat)
                    addProperty("fb_uid", "")
                    addProperty("g_client_id", "")
                    addProperty("birth_modified", personalInfo.isBirthdayModified)
                    addProperty("email", personalInfo.email)
                }
                service.savePersonalData(apiManager.getApiKeyHeaders(""), body.encryptJson(false))
            },
            { apiResponse: ApiResponse<Boolean>, isOffline: Boolean ->
                ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Boolean::class.javaObjectType)
            },
            0, 0, false, null
        )
    }

    /**
     * Declared with a block body, so the result of executeRequest is discarded and callers only
     * get Unit.
     */
    suspend fun agreeTerms(memberId: String, termsId: Int, agreedAt: String) {
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                {
                    val body = JsonObject().apply {
                        RequestFieldUtils.addHeaders(this, "member_id", memberId, termsId, "terms_of_service_id")
                        // agreed_at is sent exactly as the caller's string, with no formatting or
                        // validation here.
                        addProperty("agreed_at", agreedAt)
                    }.encryptJson(false)
                    service.agreeTerms(apiManager.getApiKeyHeaders(""), body)
                },
                { apiResponse: ApiResponse<Unit>, isOffline: Boolean ->
                    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
                },
                0, 0, false, null
            )
        }
    }
}
