/*
 * Sets the more page's ranking line from each non-null season ranking. An inner message is chosen
 * by the season's running status and placed into the mypage_ranking_season_info template. Because
 * the when is used as a value, every status needs its own branch. rankingAnnounceAt is held in
 * seconds and is multiplied by 1000 before it is compared with the clock or formatted.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import galdenia.mtel.loyalty.model.membership_level.MyPageSeasonRunningStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

class SeasonRankingCollector constructor(
    private val fragment: MoreV2Fragment
) : FlowCollector<MyPageInfoSeasonRanking?> {


    override suspend fun emit(value: MyPageInfoSeasonRanking?) {
        value?.let {
            fragment.binding!!.tvMoreRanking.text = fragment.getString(
                R.string.mypage_ranking_season_info,
                when (value.getSeasonRunningStatus()) {
                    MyPageSeasonRunningStatus.IN_FIRST_TWO_DAYS -> {
                        // The duration is in milliseconds and toDays truncates it. For example, 47
                        // hours left shows 1 day, and 30 minutes past the announce time shows 0.
                        val dur = value.rankingAnnounceAt * 1000 - System.currentTimeMillis()
                        fragment.getString(
                            R.string.mypage_ranking_season_days_until_announce,
                            TimeUnit.MILLISECONDS.toDays(dur).toInt())
                    }
                    MyPageSeasonRunningStatus.IS_RANKING_ANNOUNCE_DAY -> {
                        // The seconds are converted to epoch milliseconds so that Date can use
                        // them.
                        val time = value.rankingAnnounceAt * 1000
                        // Prints the announce time in 24-hour form in the default time zone, for
                        // example 14:30.
                        val dateFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
                        fragment.getString(
                            R.string.mypage_ranking_season_time_to_announce,
                            dateFmt.format(Date(time)))
                    }
                    MyPageSeasonRunningStatus.IS_RUNNING -> {
                        // Integer rankings use the exact template and print as whole numbers, others the
                        // approximate one; String.format fills overallRanking using the default locale.
                        val overallMsgResource = if (value.isOverallRankingInteger()) {
                            R.string.mypage_ranking_season_overall_ranking_n
                        } else {
                            R.string.my_page_ranking_approximately_overall_ranking
                        }
                        val overallMsgTemplate = fragment.getString(overallMsgResource)
                        // For example, an overall ranking of 12.0 prints as 12 in the exact
                        // template, while 12.5 goes into the approximate template unchanged.
                        String.format(overallMsgTemplate, if (value.isOverallRankingInteger()) value.overallRanking.toInt() else value.overallRanking)
                    }
                    MyPageSeasonRunningStatus.NOT_BEGIN -> {
                        // The begin date arrives already formatted by getSeasonBeginDateString.
                        fragment.getString(R.string.mypage_ranking_season_will_begin,
                            value.getSeasonBeginDateString())
                    }
                    MyPageSeasonRunningStatus.IS_END_AND_CALCULATING -> {
                        fragment.getString(R.string.mypage_ranking_season_calculating_ranking)
                    }
                    MyPageSeasonRunningStatus.UNKNOWN -> {
                        // UNKNOWN shows the generic unknown string inside the season template.
                        fragment.getString(R.string.unknown)
                    }
                }
            )
        }
    }
}
