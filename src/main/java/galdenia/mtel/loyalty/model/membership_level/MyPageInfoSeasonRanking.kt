/*
 * Gson-mapped season ranking data that also works out display values: a whole-number check on the
 * overall rank, a progress value, a begin-date string and a running status. Timestamps are epoch
 * seconds, multiplied by 1000 for Date and DateUtils.
 */
package galdenia.mtel.loyalty.model.membership_level

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

data class MyPageInfoSeasonRanking(
    @SerializedName("overall_ranking") val overallRanking: Float,
    @SerializedName("inv_cnt_ranking") val invCntRanking: Int,
    @SerializedName("mission_reach_ranking") val missionReachRanking: Int,
    @SerializedName("active_ranking") val activeRanking: Int,
    @SerializedName("season_begin_end") val seasonBeginEnd: String,
    @SerializedName("season_status") val seasonStatus: Int,
    @SerializedName("ranking_announce_at") val rankingAnnounceAt: Long,
    @SerializedName("season_begin_at") val seasonBeginAt: Long,

    ){
    /**
     * True when the float rank has no fractional part: 3.0 % 1 is 0, but 3.5 % 1 is 0.5.
     */
    fun isOverallRankingInteger() = (overallRanking % 1) == 0f

    /**
     * Inverts a rank into progress: rank 1 gives 99, rank 100 gives 0, and ranks above 100 go
     * negative.
     */
    fun calculateRankingDisplayProgress(currentRanking: Int) = (100 - currentRanking).toFloat()

    fun getSeasonBeginDateString(): String{
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        return simpleDateFormat.format(Date(seasonBeginAt * 1000))
    }

    fun getSeasonRunningStatus(): MyPageSeasonRunningStatus{
        val now = System.currentTimeMillis() / 1000
        // The begin-time check runs before seasonStatus, so a future season is NOT_BEGIN whatever
        // its status code.
        if(now < seasonBeginAt) return MyPageSeasonRunningStatus.NOT_BEGIN

        return when(seasonStatus){

            SEASON_STATUS_IN_FIRST_TWO_DAYS ->{
                // During status 1, the announcement day takes precedence over the first-two-days
                // state.
                if(DateUtils.isToday(rankingAnnounceAt * 1000))
                    MyPageSeasonRunningStatus.IS_RANKING_ANNOUNCE_DAY
                else
                    MyPageSeasonRunningStatus.IN_FIRST_TWO_DAYS
            }

            SEASON_STATUS_ON_GOING -> MyPageSeasonRunningStatus.IS_RUNNING

            SEASON_STATUS_END_AND_CALCULATING -> MyPageSeasonRunningStatus.IS_END_AND_CALCULATING

            else -> MyPageSeasonRunningStatus.UNKNOWN
        }
    }

    companion object{

        const val SEASON_STATUS_IN_FIRST_TWO_DAYS = 1
        const val SEASON_STATUS_ON_GOING = 2
        const val SEASON_STATUS_END_AND_CALCULATING = 3

    }
}
