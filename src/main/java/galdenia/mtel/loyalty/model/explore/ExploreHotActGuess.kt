package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

data class ExploreHotActGuess(
    @b_2("bet_id") val betId: Int,
    @b_2("img_url") val imgUrl: String,
    @b_2("bet_name") val betName: String,
    @b_2("bet_items") private val _betItems: List<String>?,
    @b_2("bet_end_time") val betEndTime: String,
    @b_2("bet_end_timestamp") val betEndTimestamp: Long,
    @b_2("mem_bet_amount") val memBetAmount: Int,
    @b_2("sum_bet_play_count") val sumBetPlayCount: Int
) {
    /**
     * A null _betItems yields an empty list, so null and empty look identical to callers.
     */
    val betItems: List<String> get() = _betItems ?: emptyList()
}
