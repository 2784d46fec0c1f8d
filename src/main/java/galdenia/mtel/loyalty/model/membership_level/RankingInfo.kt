/*
 * One leaderboard entry read by Gson: rank number, thumbnail, nickname, a string level and integer
 * experience points.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class RankingInfo(
    @SerializedName("rank_no")
    val rankNo: Int,

    @SerializedName("thumbnail")
    val thumbnail: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("exp_level")
    val expLevel: String,

    @SerializedName("exp")
    val exp: Int
)
