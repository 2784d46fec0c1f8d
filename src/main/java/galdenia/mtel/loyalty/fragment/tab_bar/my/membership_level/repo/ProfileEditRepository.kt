/*
 * Fetches the profile of the one member fixed at construction. getMemberProfile switches to the IO
 * dispatcher, defines the HTTP call as a deferred suspend lambda and hands it to
 * apiManager.executeRequest. It also passes a converter that turns the ApiResponse into a
 * MemberProfile through ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ApiRequestHelper
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.membership_level.MemberProfile
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import network.ApiService

class ProfileEditRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager
) {

    suspend fun getMemberProfile(): MemberProfile = withContext(Dispatchers.IO) {

        // Held as a lambda rather than called here, so the request body is built and the call is
        // made only when executeRequest invokes it.
        val httpRequest = suspend {

            val requestMap = JsonObject().apply { addProperty("member_id", memberId) }
            // The same member_id object is passed twice, as both the second and the fourth
            // argument.
            val requestJson = ApiRequestHelper.buildGuideRequest(
                apiManager,
                requestMap,
                "access_token",
                requestMap,
                false
            )

            service.getProfilePage(apiManager.getApiKeyHeaders(""), requestJson)
        }

        apiManager.executeRequest(
            httpRequest,
            { apiResponse: ApiResponse<MemberProfile>, isListType: Boolean ->
                ServiceFactoryHelper.create(isListType, apiResponse, "apiResponse", MemberProfile::class.java)
            },
            0,
            0,
            false,
            null
        )

    }

}
