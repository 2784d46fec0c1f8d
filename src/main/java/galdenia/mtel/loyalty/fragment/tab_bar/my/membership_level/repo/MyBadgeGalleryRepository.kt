/*
 * Fetches a member's badge gallery and the details of one badge level over the network. Each
 * suspend call switches to the IO dispatcher and builds a JSON body keyed by the memberId given at
 * construction, passed through encryptJson(false). It then hands ApiManager.executeRequest a
 * request lambda plus a lambda that turns the response into a typed model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.membership_level.BadgeDetailList
import galdenia.mtel.loyalty.model.membership_level.MyBadgeGallery
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService

class MyBadgeGalleryRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager
) {

    /**
     * The request lambda builds a fresh body and headers each time executeRequest invokes it. The
     * converter gives ServiceFactoryHelper the success flag and the apiResponse key to map into
     * MyBadgeGallery.
     */
    suspend fun getMyBadgeGallery(): MyBadgeGallery = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                val json = JsonObject().apply {
                    addProperty("member_id", memberId)
                }.encryptJson(false)
                val headers = apiManager.getApiKeyHeaders("")
                service.getMyBadgeGallery(headers, json)
            },
            { apiResponse, isSuccess ->
                ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", MyBadgeGallery::class.java)
            },
            // token refresh count, auth key refresh count, offline flag
            0, 0, false, null
        )
    }

    suspend fun getBadgeDetailList(badgeId: Int): BadgeDetailList = withContext(Dispatchers.IO) {
        apiManager.executeRequest(
            {
                val json = JsonObject().apply {
                    addProperty("member_id", memberId)
                    // badgeId is sent under the badge_level_id name as a JSON number, next to
                    // member_id.
                    addProperty("badge_level_id", badgeId)
                }.encryptJson(false)
                val headers = apiManager.getApiKeyHeaders("")
                service.getMyBadgeDetail(headers, json)
            },
            { apiResponse, isSuccess ->
                ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", BadgeDetailList::class.java)
            },
            // token refresh count, auth key refresh count, offline flag
            0, 0, false, null
        )
    }
}
