/*
 * Holds a version-check response parsed by Gson from snake_case JSON keys into typed fields, with
 * nested objects for the must-update message and maintenance info. Helper methods build the
 * launch-screen image URL sized to the device and report whether that screen has a URL and an end
 * date still in the future.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.check_version

import android.content.Context
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildImageUrl
import galdenia.mtel.loyalty.method.common.CommonUtils
import com.google.gson.annotations.SerializedName

/**
 * The code defines updateType values as the companion constants. The var fields (updateMsg,
 * launchScreenUrl, msgTemplate) can be reassigned after parsing.
 */
data class CheckVersionData(
    @SerializedName(value = "update_type") val updateType: Int,
    @SerializedName(value = "update_msg") var updateMsg: String?,
    @SerializedName(value = "policy_url") val policyUrl: String,
    @SerializedName(value = "about_monster_url") val aboutMonsterUrl: String,
    @SerializedName(value = "faq_url") val faqUrl: String,
    @SerializedName(value = "launch_screen_url") var launchScreenUrl: String,
    @SerializedName(value = "launch_screen_end_date") val launchScreenEndDate: Long,
    @SerializedName(value = "lottie_boost_mode") val lottieBoostMode: Int,
    @SerializedName(value = "camera_lens_scan_mode") val cameraLensScanMode: Int,
    @SerializedName(value = "invoice_winning_lottie") val invoiceWinningLottie: String,
    @SerializedName(value = "invoice_fail_to_win_lottie") val invoiceFailToWinLottie: String,
    @SerializedName(value = "freshchat_restored_id") val freshchatRestoredId: String,
    @SerializedName(value = "webview_domain") val webViewDomain: String,
    @SerializedName(value = "is_refresh") val isRefresh: Boolean,
    @SerializedName(value = "msg_template") var msgTemplate: String?,
    @SerializedName(value = "must_update_msg") val isMustUpdateMsg: MustUpdateMsg?,
    @SerializedName(value = "maintain_info") val maintainInfo: MaintainInfo?,
) {

    /**
     * Wraps one nullable string read from the nested "is_must_update_msg" key.
     */
    data class MustUpdateMsg(
        @SerializedName(value = "is_must_update_msg") var isMustUpdateMsg: String?,
    )

    /**
     * isNotEmpty is true if any one field is neither null nor empty. For example, startTime alone
     * gives true, and all three null or empty gives false.
     */
    data class MaintainInfo(
        @SerializedName(value = "is_continue") val isContinue: String?,
        @SerializedName(value = "message") val message: String?,
        @SerializedName(value = "start_time") val startTime: String?,
    ) {
        // The server sends an empty object when there is no maintenance.
        fun isNotEmpty(): Boolean =
            !isContinue.isNullOrEmpty() || !message.isNullOrEmpty() || !startTime.isNullOrEmpty()
    }

    /**
     * Passes the current screen width from CommonUtils with width as the sizing basis and 0 as the
     * third argument.
     */
    fun generateLaunchScreenUrl(context: Context): String {
        return launchScreenUrl.buildImageUrl(
            basedOn = "width",
            width = CommonUtils.getScreenWidth(context),
            0,
        )
    }

    /**
     * Used with isEndDateValid, which divides milliseconds by 1000 and requires the end date to be
     * strictly later, so an end date equal to the current second counts as expired.
     */
    fun hasLaunchScreenUrl(): Boolean = launchScreenUrl.isNotEmpty()

    // The end date is in epoch seconds.
    fun isEndDateValid(): Boolean = launchScreenEndDate > System.currentTimeMillis() / 1000

    /**
     * These are the possible values of updateType.
     */
    companion object {
        const val NOT_UPDATE = 0
        const val FORCE_UPDATE = 1
        const val SUGGEST_UPDATE = 2
    }
}
