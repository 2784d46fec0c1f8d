/*
 * Holds the current period's lottery open time, as an unparsed String, and its awards.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class GetLotteryAwardForCurrentPeriod(
    @SerializedName("lottery_open_time")
    val lotteryOpenTime: String,

    @SerializedName("lottery_awards")
    val lotteryAwards: List<LotteryAwardItem>
): Parcelable {
    /**
     * Keeps award order, one URL per award; no awards gives an empty list.
     */
    fun getLotteryAwardImageUrls(): List<String> {
        return lotteryAwards.map { it.imageUrl }
    }
}
