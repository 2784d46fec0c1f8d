package galdenia.mtel.loyalty.model.explore

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName as b_2

/**
explore data model, all module types share this one data class
 */

data class ExploreModuleItem(
    @b_2("offset")
    val offset: Int,
    @b_2("module_id")
    val moduleId: Int,
    @b_2("module_type")
    val moduleType: String,
    @b_2("module_title")
    val moduleTitle: String,
    @b_2("show_countdown")
    val showCountdown: Boolean,
    @b_2("countdown_endtime")
    val countdownEndTime: Long,
    @b_2("explore_tag_type")
    val exploreTagType: String,
    @b_2("explore_tag_name")
    val exploreTagName: String,
    @b_2("content_id")
    val contentId: Int,
    @b_2("content_img")
    val contentImg: String,
    @b_2("content_title")
    val contentTitle: String,
    @b_2("content_subititle")
    val contentSubtitle: String,
    @b_2("button_text")
    val buttonText: String,
    @b_2("event")
    val event: Int,
    @b_2("transfer")
    val transfer: Transfer,
    @b_2("show_latest_tag")
    val showLatestTag: Boolean,
    @b_2("act_tags")
    private val _actTags: List<String>?,
    @b_2("award_wording_block")
    val awardWordingBlock : AwardWordingBlock,
    @b_2("act_finished_status")
    val actFinishedStatus: Int,
    @b_2("act_finished_status_text")
    val actFinishedStatusText: String,
    @b_2("act_status")
    val actStatus: Int,
    @b_2("date")
    val date: String,


    //mission
    @b_2("achievement")
    val achievement: Int,
    @b_2("progress_bar_maximum")
    val progressBarMaximum: Int,
    @b_2("progress_bar_value")
    val progressBarValue: Int,
    @b_2("progress_bar_description")
    val progressBarDescription: String,
    @b_2("show_ranking")
    val showRanking: Boolean,

    //random bet
    @b_2("bet_items")
    private val _betItems: List<String>?,
    @b_2("bet_end_timestamp")
    val betEndTimestamp: Int,
    @b_2("mem_bet_amount")
    val memBetAmount: Int,
    @b_2("sum_bet_play_count")
    val sumBetPlayCount: Int,

    @b_2("content_list")
    private val _contentList : List<ContentList>?,
    @b_2("quiz")
    val networkQuiz : NetworkQuiz,

    @b_2("video")
    val video: String,

    @b_2("start_at")
    val startAt : Int,

    @b_2("stop_at")
    val stopAt : Int,

    @b_2("show_read_number")
    val showReadNumber : Boolean,

    @b_2("read_number")
    val readNumber : Int,

    @b_2("engagement_number")
    var engagementNumber : Int,

    @b_2("engaged")
    var engaged : Boolean,

    @b_2("image_not_from_image_server")
    val imageNotFromImageServer : Boolean,

    var videoStatus : Int = 0,

    var pauseSecond : Float = -1f,

    @b_2("hooks")
    val hooks : List<ExploreHookInfo>?,

    @b_2("cta")
    val cta : String,

    @b_2("bookmarked")
    var bookmarked : Boolean,
)
{
    // The server may omit act_tags or send null. This getter turns that into an empty list, so
    // callers need no null check.
    val actTags: List<String>
        get() = _actTags ?: emptyList()

    // Same null-to-empty rule for bet_items.
    val betItems: List<String>
        get() = _betItems ?: emptyList()

    // These tag keys must stay in step with getTagText and getTagColor. An unknown or empty type
    // gives no icon.
    fun getTagIcon(context: Context): Drawable? = when (exploreTagType) {
        "hotAct" -> AppCompatResources.getDrawable(context, R.drawable.icon_hottestact)
        "newlyReleased" -> AppCompatResources.getDrawable(context, R.drawable.icon_newlyreleased)
        "closingSoon" -> AppCompatResources.getDrawable(context, R.drawable.icon_closingsoon)
        "highRewards" -> AppCompatResources.getDrawable(context, R.drawable.icon_highestrewards)
        "newbiesOnly" -> AppCompatResources.getDrawable(context, R.drawable.icon_newbies)
        else -> null
    }

    // An unknown tag type yields an empty string rather than null.
    fun getTagText(context: Context): String = when (exploreTagType) {
        "hotAct" -> context.getString(R.string.explore_tag_type_hotness)
        "newlyReleased" -> context.getString(R.string.explore_tag_type_latest)
        "closingSoon" -> context.getString(R.string.explore_tag_type_soon)
        "highRewards" -> context.getString(R.string.explore_tag_type_highest)
        "newbiesOnly" -> context.getString(R.string.explore_tag_type_newbies)
        else -> ""
    }

    // Only newlyReleased and newbiesOnly use green. Every other type, known or not, gets white.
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

    // Only actStatus 5 counts as finished; actFinishedStatus is not consulted here.
    fun isActCampaignAlreadyFinished(): Boolean = actStatus == 5

    // Any positive achievement counts as achieved; zero or negative does not.
    fun isMissionAchieved() :Boolean = achievement > 0

    // Hidden when the description is null or empty, the maximum is 0, or the bar is full. && binds
    // tighter than ||, so with a description, maximum 10 and value 10 it is hidden, but value 3
    // shows it.
    fun shouldGoneProgressBar() :Boolean =
        progressBarDescription.isNullOrEmpty() || progressBarMaximum ==0 && progressBarValue==0 || progressBarMaximum == progressBarValue|| progressBarMaximum == 0

    // Same null-to-empty rule for content_list.
    val contentList: List<ContentList>
        get() = _contentList ?: emptyList()
}
