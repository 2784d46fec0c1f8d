/*
 * Binds one MemExpCharts value to the ranking screen: the member's rank, avatar, nickname, level
 * and points, then the ranking list. Every view access goes through binding!!, so it must only be
 * invoked while the fragment's view binding is set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.membership_level.MemExpCharts
import galdenia.mtel.loyalty.model.membership_level.RankingStatus

/**
 * 粉漲榜 將 [MemExpCharts] 綁定至 [MyRankingFragment] 的畫面與排行列表
 *
 * @property fragment [MyRankingFragment]
 */
internal class MyRankingBinder(private val fragment: MyRankingFragment) : (MemExpCharts) -> Unit {
    override fun invoke(charts: MemExpCharts) {
        // 會員目前名次
        fragment.binding!!.tvRankNo.text = if (charts.onTheList) charts.rankNo.toString() else fragment.context?.getString(R.string.out_of_rank_position)
        // 會員大頭貼
        fragment.binding!!.sivUserAvatar.loadImageDefault(charts.memThumbnail, 36.dpToPx())
        // 會員暱稱
        fragment.binding!!.tvNickname.text = charts.memNickname
        // 會員等級
        fragment.binding!!.tvLevel.text = charts.memExpLevel
        // 會員目前粉漲點數
        fragment.binding!!.tvExp.text = charts.memExp.toString()
        // 粉漲榜排行
        val rankingList: MutableList<RankingStatus> = charts.rankingInfoList.mapTo(ArrayList(charts.rankingInfoList.size)) { rankingInfo ->
            when (rankingInfo.rankNo) {
                // rankNo 1 to 3 each get their own status type, and any other number, including 0
                // or a negative, falls to OtherPosition. For example, ranks [1, 4] give
                // FirstPosition and then OtherPosition.
                1 -> RankingStatus.FirstPosition(rankingInfo)

                2 -> RankingStatus.SecondPosition(rankingInfo)

                3 -> RankingStatus.ThirdPosition(rankingInfo)

                else -> RankingStatus.OtherPosition(rankingInfo)
            }
        }
        // The new list replaces the adapter's current list as a whole.
        fragment.rankingAdapter.submitList(rankingList)
    }
}
