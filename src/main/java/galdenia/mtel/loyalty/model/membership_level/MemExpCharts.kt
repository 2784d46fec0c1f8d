/*
 * Models a Gson-parsed experience leaderboard: a member's rank, thumbnail, nickname, level text
 * and experience, plus a list of RankingInfo entries.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

/**
 * rankingInfoList is filled from the JSON key rank_list, not from its property name.
 */
data class MemExpCharts(
    @field:SerializedName("rank_no")
    val rankNo: Int,

    @field:SerializedName("mem_thumbnail")
    val memThumbnail: String,

    @field:SerializedName("mem_nickname")
    val memNickname: String,

    @field:SerializedName("mem_exp_level")
    val memExpLevel: String,

    @field:SerializedName("mem_exp")
    val memExp: Int,

    @field:SerializedName("on_the_list")
    val onTheList: Boolean,

    @field:SerializedName("rank_list")
    val rankingInfoList: List<RankingInfo>
)
