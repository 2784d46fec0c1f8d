/*
 * Holds one explore feed entry parsed from JSON by Gson, with the fields for every module kind
 * (missions, bets, quizzes, videos) in one class. Three nullable JSON lists are exposed through
 * getters that turn null into an empty list. The exploreTagType string drives three matching
 * lookups that return an icon, a label and a text color from Android resources, given a Context. A
 * few fields are `var`s (engagement, engaged, bookmarked, videoStatus, pauseSecond) and can change
 * after parsing; videoStatus and pauseSecond have no serialized name.
 */
package galdenia.mtel.loyalty.model.explore

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

/**
explore data model, all module types share this one data class
 */

data class ExploreModuleItem(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("module_id")
    val moduleId: Int,
    @SerializedName("module_type")
    val moduleType: String,
    @SerializedName("module_title")
    val moduleTitle: String,
    @SerializedName("show_countdown")
    val showCountdown: Boolean,
    @SerializedName("countdown_endtime")
    val countdownEndTime: Long,
    @SerializedName("explore_tag_type")
    val exploreTagType: String,
    @SerializedName("explore_tag_name")
    val exploreTagName: String,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_img")
    val contentImg: String,
    @SerializedName("content_title")
    val contentTitle: String,
    @SerializedName("content_subititle")
    val contentSubtitle: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("event")
    val event: Int,
    @SerializedName("transfer")
    val transfer: Transfer,
    @SerializedName("show_latest_tag")
    val showLatestTag: Boolean,
    @SerializedName("act_tags")
    private val _actTags: List<String>?,
    @SerializedName("award_wording_block")
    val awardWordingBlock : AwardWordingBlock,
    @SerializedName("act_finished_status")
    val actFinishedStatus: Int,
    @SerializedName("act_finished_status_text")
    val actFinishedStatusText: String,
    @SerializedName("act_status")
    val actStatus: Int,
    @SerializedName("date")
    val date: String,


    //mission
    @SerializedName("achievement")
    val achievement: Int,
    @SerializedName("progress_bar_maximum")
    val progressBarMaximum: Int,
    @SerializedName("progress_bar_value")
    val progressBarValue: Int,
    @SerializedName("progress_bar_description")
    val progressBarDescription: String,
    @SerializedName("show_ranking")
    val showRanking: Boolean,

    //random bet
    @SerializedName("bet_items")
    private val _betItems: List<String>?,
    @SerializedName("bet_end_timestamp")
    val betEndTimestamp: Int,
    @SerializedName("mem_bet_amount")
    val memBetAmount: Int,
    @SerializedName("sum_bet_play_count")
    val sumBetPlayCount: Int,

    @SerializedName("content_list")
    private val _contentList : List<ContentList>?,
    @SerializedName("quiz")
    val networkQuiz : NetworkQuiz,

    @SerializedName("video")
    val video: String,

    @SerializedName("start_at")
    val startAt : Int,

    @SerializedName("stop_at")
    val stopAt : Int,

    @SerializedName("show_read_number")
    val showReadNumber : Boolean,

    @SerializedName("read_number")
    val readNumber : Int,

    @SerializedName("engagement_number")
    var engagementNumber : Int,

    @SerializedName("engaged")
    var engaged : Boolean,

    @SerializedName("image_not_from_image_server")
    val imageNotFromImageServer : Boolean,

    var videoStatus : Int = 0,

    var pauseSecond : Float = -1f,

    @SerializedName("hooks")
    val hooks : List<ExploreHookInfo>?,

    @SerializedName("cta")
    val cta : String,

    @SerializedName("bookmarked")
    var bookmarked : Boolean,
)
{
    // Returns an empty list when act_tags was absent or null, so callers can iterate without null
    // checks.
    val actTags: List<String>
        get() = _actTags ?: emptyList()

    // Same null-to-empty wrapping for bet_items.
    val betItems: List<String>
        get() = _betItems ?: emptyList()

    // Recognises five tag type strings; these keys must stay the same as those in getTagText and
    // getTagColor, or a tag could show an icon without a label. Any other value, including an
    // empty string, gives null, so the caller has no icon to show.
    fun getTagIcon(context: Context): Drawable? = when (exploreTagType) {
        "hotAct" -> AppCompatResources.getDrawable(context, R.drawable.icon_hottestact)
        "newlyReleased" -> AppCompatResources.getDrawable(context, R.drawable.icon_newlyreleased)
        "closingSoon" -> AppCompatResources.getDrawable(context, R.drawable.icon_closingsoon)
        "highRewards" -> AppCompatResources.getDrawable(context, R.drawable.icon_highestrewards)
        "newbiesOnly" -> AppCompatResources.getDrawable(context, R.drawable.icon_newbies)
        else -> null
    }

    // Uses the same five keys as getTagIcon; an unmatched type returns an empty string instead of
    // null.
    fun getTagText(context: Context): String = when (exploreTagType) {
        "hotAct" -> context.getString(R.string.explore_tag_type_hotness)
        "newlyReleased" -> context.getString(R.string.explore_tag_type_latest)
        "closingSoon" -> context.getString(R.string.explore_tag_type_soon)
        "highRewards" -> context.getString(R.string.explore_tag_type_highest)
        "newbiesOnly" -> context.getString(R.string.explore_tag_type_newbies)
        else -> ""
    }

    // Only newlyReleased and newbiesOnly get green; every other value, including an unknown type,
    // falls back to white.
    fun getTagColor(context: Context) :Int {
        return when(exploreTagType){
            "hotAct" -> ContextCompat.getColor(context, R.color.white_ffffff)
            "newlyReleased" -> ContextCompat.getColor(context, R.color.green_00a0a0)
            "closingSoon" -> ContextCompat.getColor(context, R.color.white_ffffff)
            "highRewards" -> ContextCompat.getColor(context, R.color.white_ffffff)
            "newbiesOnly" -> ContextCompat.getColor(context, R.color.green_00a0a0)
            else -> ContextCompat.getColor(context, R.color.white_ffffff)
        }
    }

    // Only the exact status value 5 counts as finished; every other value returns false.
    fun isActCampaignAlreadyFinished(): Boolean = actStatus == 5

    // Any positive achievement counts as achieved; zero or negative does not.
    fun isMissionAchieved() :Boolean = achievement > 0

    // Because && binds tighter than ||, the bar is hidden when the description is empty, when the
    // maximum is 0 (which already covers the max-and-value-both-0 case), or when the value equals
    // the maximum. Example: max 10, value 10 is hidden; max 10, value 3 with a description is
    // shown; max 0, value 5 is hidden; value 12 over max 10 is still shown.
    fun shouldGoneProgressBar() :Boolean =
        progressBarDescription.isNullOrEmpty() || progressBarMaximum ==0 && progressBarValue==0 || progressBarMaximum == progressBarValue|| progressBarMaximum == 0

    // Turns a missing or null content_list into an empty list, like actTags.
    val contentList: List<ContentList>
        get() = _contentList ?: emptyList()
}
