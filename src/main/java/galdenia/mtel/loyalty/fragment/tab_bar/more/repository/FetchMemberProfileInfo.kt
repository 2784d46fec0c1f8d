/*
 * Builds the encrypted member profile request body from the access token, member id and requested
 * profile items, then sends it with API key headers and returns the raw Retrofit response.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.home.MemberProfileInfo

import network.ApiResponse

import retrofit2.Response

suspend fun MoreV2Repository.fetchMemberProfileInfo(profileItems: List<String?>): Response<ApiResponse<MemberProfileInfo>> {
  val bodyJson = JsonObject().apply {
    addProperty("access_token", apiManager.getAccessToken2())
    addProperty("member_id", memberIdProvider.getMemberId())
    val profileItemsArray = JsonArray()
    for (item in profileItems) {
      // Nulls become JSON null instead of being skipped, so ["a", null] still yields two elements
      // in the same order.
      profileItemsArray.add(if (item == null) JsonNull.INSTANCE else JsonPrimitive(item))
    }
    add("profile_items", profileItemsArray)
  }.encryptJson(false)

  // The body sent is the result of encryptJson(false), not the JsonObject built above.
  return service.getMemberProfileInfo(
    apiManager.getApiKeyHeaders(""),
    bodyJson
  )
}
