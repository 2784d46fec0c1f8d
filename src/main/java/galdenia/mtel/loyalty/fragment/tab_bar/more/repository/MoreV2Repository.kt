/*
 * Wraps the server calls and small local writes behind the member "more" tab. Most methods build a
 * JsonObject of request fields, encrypt it, send it through ApiService with the shared API-key
 * headers and return the parsed response. The two profile-picture methods send a multipart form to
 * the same upload endpoint instead. refreshSlaveShareInfo and saveSyncEmailErrorTime also persist
 * values through the injected context. The repository keeps no mutable state of its own, so any
 * ordering between calls is left to callers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.gson.JsonObject
import app.di.InjectedApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.home.ResendInviteCodeRequest
import galdenia.mtel.loyalty.model.membership_level.MyPageInfo
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoBadge
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.fill_up_monster_slave_invite_code.InviteCodeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_account_transfer_from_url.AccountTransferUrlInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bill_payment_webview_url.BillPaymentWebViewUrl
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.session.MemberIdProvider

/**
 * The network calls share one pattern: the member id is read at call time, the JSON params go
 * through encryptJson(false), and the headers come from getApiKeyHeaders(""). Each call runs
 * inside requestOnIoThread.
 */
class MoreV2Repository(
    internal val context: InjectedApplication,

    internal val apiManager: ApiManager,
    internal val service: ApiService,
    internal val memberIdProvider: MemberIdProvider
) {

    /**
     * Runs on Dispatchers.IO directly rather than through requestOnIoThread. The body is passed as
     * a lambda built from the two arguments, and nothing is returned to the caller.
     */
    suspend fun editMemberProfile(genderId: String, memberIntro: String) {
        withContext(Dispatchers.IO) {
            apiManager.editMemberProfileRequest({ editMemberProfileBody(genderId, memberIntro) }, 0, 0, false)
        }
    }

    /**
     * The invite code and fill-up time are copied unchanged from the request. The member id is
     * added beside them when the block runs, not when the request object was made.
     */
    suspend fun fillUpMonsterSlaveInviteCode(
        request: ResendInviteCodeRequest
    ): InviteCodeInfo =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            params.addProperty("invite_code", request.inviteCode)
            params.addProperty("fill_up_time", request.fillUpTime)
            val body = params.encryptJson(false)
            service.fillUpMonsterSlaveInviteCode(apiManager.getApiKeyHeaders(""), body)
        }

    suspend fun getAccountTransferFormUrl(): AccountTransferUrlInfo =
        apiManager.requestOnIoThread {
            // An empty JsonObject still goes through encryptJson, so this request carries no
            // fields of its own.
            val body = JsonObject().encryptJson(false)
            service.getAccountTransferUrl(apiManager.getApiKeyHeaders(""), body)
        }

    /**
     * fee_type is a fixed value, so only member_id and access_token change between calls. Both are
     * read each time the block runs, so a refreshed token is picked up by the next call.
     */
    suspend fun getBillPaymentWebViewUrl(): BillPaymentWebViewUrl =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("fee_type", 7)
            params.addProperty("member_id", memberIdProvider.getMemberId())
            params.addProperty("access_token", apiManager.getAccessToken2())
            val body = params.encryptJson(false)
            service.getBillPaymentWebViewUrl(apiManager.getApiKeyHeaders(""), body)
        }

    /**
     * Sends the same member_id and access_token pair as getBillPaymentWebViewUrl, but without
     * fee_type.
     */
    suspend fun getMemberCarrierCardNo(): GetMemberCarrierCardNo =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            params.addProperty("access_token", apiManager.getAccessToken2())
            val body = params.encryptJson(false)
            service.getMemberCarrierCardNo(apiManager.getApiKeyHeaders(""), body)
        }

    /**
     * The list may hold nulls and is handed on as it is. Building and sending the request happen
     * inside fetchMemberProfileInfo, which runs within the IO wrapper.
     */
    suspend fun getMemberProfileInfo(variable: List<String?>): MemberProfileInfo =
        apiManager.requestOnIoThread {
            fetchMemberProfileInfo(variable)
        }

    /**
     * Sends only member_id, like the my-page, badge, ranking and email-sync calls below, which
     * differ only in the endpoint they call.
     */
    suspend fun getMonsterSlaveList(): SlaveListInfo =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            val body = params.encryptJson(false)
            service.getMonsterSlaveList(apiManager.getApiKeyHeaders(""), body)
        }

    suspend fun getMyPageInfo(): MyPageInfo =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            val body = params.encryptJson(false)
            service.getMyPageInfo(apiManager.getApiKeyHeaders(""), body)
        }

    suspend fun getMyPageInfoBadgeList(): MyPageInfoBadge =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            val body = params.encryptJson(false)
            service.getMyPageBadgeList(apiManager.getApiKeyHeaders(""), body)
        }

    suspend fun getSeasonRanking(): MyPageInfoSeasonRanking =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            val body = params.encryptJson(false)
            service.getMyPageSeasonRanking(apiManager.getApiKeyHeaders(""), body)
        }

    /**
     * The preference writes run only after the request returns. If it throws, neither the stored
     * invite code nor the deep-link URL changes.
     */
    suspend fun refreshSlaveShareInfo() {
        val slaveInviteCode: SlaveInviteCode = apiManager.requestOnIoThread {
            fetchSlaveShareInfoResponse()
        }

        // Both values come from the same response, so the stored invite code and deep link always
        // describe one server reply.
        AppPrefs.setSlaveInviteCode(context, slaveInviteCode.invite_code)
        AppPrefs.setDeepLinkUrl(context, slaveInviteCode.deep_link_url)
    }


    /**
     * Every call passes the same fixed name, so all shared badge images go to one name in the
     * cache. The overload decides what happens to an earlier file and when the result is null.
     */
    suspend fun saveBitmapToCache(bitmap: Bitmap): Uri? {
        val fileName = "ShareBadgeImage"
        return saveBitmapToCache(fileName, bitmap)
    }

    /**
     * Not a suspend function, so it runs on the caller's thread. apply() queues the disk write
     * without waiting for it. The preferences file is named after the package and opened in
     * private mode.
     */
    fun saveSyncEmailErrorTime(value: Long) {
        context
            .getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putLong("SYNC_EMAIL_ERROR_TIME", value)
            .apply()
    }

    /**
     * Sends use_default_img as "true" and no image part, so the upload endpoint is asked for the
     * default picture rather than a new file.
     */
    suspend fun setDefaultSystemPictureForProfile() {
        apiManager.requestOnIoThread {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("member_id", memberIdProvider.getMemberId())
                .addFormDataPart("access_token", apiManager.getAccessToken2())
                .addFormDataPart("use_default_img", "true")
                .build()

            service.uploadProfilePhoto(apiManager.getApiKeyHeaders(""), body)
        }
    }

    /**
     * The explicit Unit type means the caller gets no response data back from this sync request.
     */
    suspend fun syncBarcodeCarrierEmail(): Unit =
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            val body = params.encryptJson(false)
            service.syncBarcodeCarrierEmail(apiManager.getApiKeyHeaders(""), body)
        }

    /**
     * The media type comes from the file's extension. For example, "avatar.png" maps to
     * "image/png". If the extension is not known, the safe call gives null and the part is sent
     * without a content type.
     */
    suspend fun uploadProfilePicture(file: File) {
        apiManager.requestOnIoThread {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                addFormDataPart("member_id", memberIdProvider.getMemberId())
                addFormDataPart("access_token", apiManager.getAccessToken2())
                addPart(
                    MultipartBody.Part.createFormData(
                        "mem_thumbnail",
                        file.name,
                        file.asRequestBody(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)?.toMediaTypeOrNull())
                    )
                )
                // Sends use_default_img as "false" so the upload endpoint uses the attached
                // mem_thumbnail part. setDefaultSystemPictureForProfile sends "true" instead.
                addFormDataPart("use_default_img", "false")
            }.build()

            service.uploadProfilePhoto(apiManager.getApiKeyHeaders(""), body)
        }
    }


    /**
     * The address to verify is sent as given, next to member_id and access_token. No result is
     * returned, so a failure can only reach the caller as an exception from the request.
     */
    suspend fun verifyMemberEmail(targetEmail: String) {
        apiManager.requestOnIoThread {
            val params = JsonObject()
            params.addProperty("member_id", memberIdProvider.getMemberId())
            params.addProperty("access_token", apiManager.getAccessToken2())
            params.addProperty("email", targetEmail)
            val body = params.encryptJson(false)
            service.verifyMemberEmail(apiManager.getApiKeyHeaders(""), body)
        }
    }
}
