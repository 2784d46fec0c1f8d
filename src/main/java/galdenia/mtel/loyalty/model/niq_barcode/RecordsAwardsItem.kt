package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * quantity is a non-null Int; nothing here restricts its range.
 */
@Parcelize
data class RecordsAwardsItem(
    @b_2("reward_display_name") val rewardDisplayName: String,
    @b_2("quantity") val quantity: Int
): Parcelable
