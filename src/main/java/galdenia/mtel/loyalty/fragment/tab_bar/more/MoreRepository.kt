/*
 * Sends member actions to the server: filling in an invite code, loading and submitting feedback,
 * and logging the animation setting. Each method builds a JsonObject body, passes it through
 * encryptJson(false), and sends it with apiManager.getApiKeyHeaders("") to the matching ApiService
 * call inside apiManager.requestOnIoThread. The memberId fixed at construction goes into every
 * body except the feedback list request.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.einvoicesync.RequestFieldUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.home.ResendInviteCodeRequest
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

/**
 * One instance is bound to a single member, so a different member needs a new repository.
 */
class MoreRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager,
) {

    /**
     * The invite code and fill-up time are copied from the request unchanged, and empty values are
     * not checked here.
     */
    suspend fun fillUpMonsterSlaveInviteCode(
        request: ResendInviteCodeRequest
    ) = apiManager.requestOnIoThread(httpRequest = {
        val params = JsonObject().apply {
            addProperty("member_id", memberId)
            addProperty("invite_code", request.inviteCode)
            addProperty("fill_up_time", request.fillUpTime)
        }.encryptJson(false)
        service.fillUpMonsterSlaveInviteCode(apiManager.getApiKeyHeaders(""), params)
    })

    /**
     * The empty body still goes through encryptJson(false), so it has the same format as the other
     * requests.
     */
    suspend fun getFeedbackList() = apiManager.requestOnIoThread(httpRequest = {
        val params = JsonObject().encryptJson(false)
        service.getFeedbackList(apiManager.getApiKeyHeaders(""), params)
    })

    suspend fun logAnimationSwitch(context: Context) = apiManager.requestOnIoThread(httpRequest = {
        val params = JsonObject().apply {
            addProperty("app_ver", "4.19.0")
            addProperty("os_ver", Build.VERSION.RELEASE)
            addProperty("member_id", memberId)
            addProperty("device_token", AppPrefs.getFcmToken(context))
            RequestFieldUtils.addHeaders(this, "device_model", Build.MODEL, 1, "device_type")
            // switch_status is read from the current setting when the request is built: 1 if
            // animation is enabled, otherwise 0.
            addProperty("switch_status", if (CommonUtils.isAnimationEnabled(context)) 1 else 0)
        }.encryptJson(false)
        service.logAnimationSwitch(apiManager.getApiKeyHeaders(""), params)
    })

    /**
     * The four strings go into the body as given, along with memberId.
     */
    suspend fun sendFeedback(type: String, content: String, email: String, name: String) =
        apiManager.requestOnIoThread(httpRequest = {
            val params = JsonObject().apply {
                addProperty("type", type)
                addProperty("content", content)
                addProperty("email", email)
                addProperty("member_id", memberId)
                addProperty("name", name)
            }.encryptJson(false)
            service.submitFeedback(apiManager.getApiKeyHeaders(""), params)
        })
}
