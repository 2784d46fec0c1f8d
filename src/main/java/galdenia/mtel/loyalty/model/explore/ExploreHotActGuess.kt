/*
 * Holds one guess entry decoded by Gson, with its options, its end time as both text and a
 * timestamp, and bet and play totals.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreHotActGuess(
    @SerializedName("bet_id") val betId: Int,
    @SerializedName("img_url") val imgUrl: String,
    @SerializedName("bet_name") val betName: String,
    @SerializedName("bet_items") private val _betItems: List<String>?,
    @SerializedName("bet_end_time") val betEndTime: String,
    @SerializedName("bet_end_timestamp") val betEndTimestamp: Long,
    @SerializedName("mem_bet_amount") val memBetAmount: Int,
    @SerializedName("sum_bet_play_count") val sumBetPlayCount: Int
) {
    /**
     * A null or missing bet_items array becomes an empty list rather than null.
     */
    val betItems: List<String> get() = _betItems ?: emptyList()
}
