package galdenia.mtel.loyalty.retrofit.api.gson.member.check_version

import android.content.Context
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildImageUrl
import galdenia.mtel.loyalty.method.common.CommonUtils
import com.google.gson.annotations.SerializedName as b_2

data class CheckVersionData(
    @b_2(value = "update_type") val updateType: Int,
    @b_2(value = "update_msg") var updateMsg: String?,
    @b_2(value = "policy_url") val policyUrl: String,
    @b_2(value = "about_monster_url") val aboutMonsterUrl: String,
    @b_2(value = "faq_url") val faqUrl: String,
    @b_2(value = "launch_screen_url") var launchScreenUrl: String,
    @b_2(value = "launch_screen_end_date") val launchScreenEndDate: Long,
    @b_2(value = "lottie_boost_mode") val lottieBoostMode: Int,
    @b_2(value = "camera_lens_scan_mode") val cameraLensScanMode: Int,
    @b_2(value = "invoice_winning_lottie") val invoiceWinningLottie: String,
    @b_2(value = "invoice_fail_to_win_lottie") val invoiceFailToWinLottie: String,
    @b_2(value = "freshchat_restored_id") val freshchatRestoredId: String,
    @b_2(value = "webview_domain") val webViewDomain: String,
    @b_2(value = "is_refresh") val isRefresh: Boolean,
    @b_2(value = "msg_template") var msgTemplate: String?,
    @b_2(value = "must_update_msg") val isMustUpdateMsg: MustUpdateMsg?,
    @b_2(value = "maintain_info") val maintainInfo: MaintainInfo?,
) {

    data class MustUpdateMsg(
        @b_2(value = "is_must_update_msg") var isMustUpdateMsg: String?,
    )

    data class MaintainInfo(
        @b_2(value = "is_continue") val isContinue: String?,
        @b_2(value = "message") val message: String?,
        @b_2(value = "start_time") val startTime: String?,
    ) {
        // The server sends an empty object when there is no maintenance.
        fun isNotEmpty(): Boolean =
            !isContinue.isNullOrEmpty() || !message.isNullOrEmpty() || !startTime.isNullOrEmpty()
    }

    fun generateLaunchScreenUrl(context: Context): String {
        // Asks for the image scaled to the current screen width, so devices with different widths
        // get different URLs.
        return launchScreenUrl.buildImageUrl(
            basedOn = "width",
            width = CommonUtils.getScreenWidth(context),
            0,
        )
    }

    /**
     * Only an empty string counts as absent. A URL made only of spaces still returns true.
     */
    fun hasLaunchScreenUrl(): Boolean = launchScreenUrl.isNotEmpty()

    // The end date is in epoch seconds.
    fun isEndDateValid(): Boolean = launchScreenEndDate > System.currentTimeMillis() / 1000

    /**
     * These are the values expected in updateType. Any other value matches none of them, so
     * callers must choose how to treat it.
     */
    companion object {
        const val NOT_UPDATE = 0
        const val FORCE_UPDATE = 1
        const val SUGGEST_UPDATE = 2
    }
}
