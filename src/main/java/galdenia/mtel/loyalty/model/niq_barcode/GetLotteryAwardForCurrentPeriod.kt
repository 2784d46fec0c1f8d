package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class GetLotteryAwardForCurrentPeriod(
    @b_2("lottery_open_time")
    val lotteryOpenTime: String,

    @b_2("lottery_awards")
    val lotteryAwards: List<LotteryAwardItem>
): Parcelable {
    /**
     * Keeps award order; returns an empty list when there are no awards.
     */
    fun getLotteryAwardImageUrls(): List<String> {
        return lotteryAwards.map { it.imageUrl }
    }
}
