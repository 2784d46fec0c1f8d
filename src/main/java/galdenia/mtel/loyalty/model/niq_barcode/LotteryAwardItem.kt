package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parcelize generates the Parcelable code; every field is non-null, tags included.
 */
@Parcelize
data class LotteryAwardItem(
    @b_2("award_name") val awardName: String,
    @b_2("image_url") val imageUrl: String,
    @b_2("tags") val tags: List<String>
): Parcelable
