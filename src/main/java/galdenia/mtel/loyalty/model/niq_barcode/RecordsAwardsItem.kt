/*
 * Holds one reward's display name and quantity, decoded by Gson and Parcelable so it can pass
 * between Android components.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RecordsAwardsItem(
    @SerializedName("reward_display_name") val rewardDisplayName: String,
    @SerializedName("quantity") val quantity: Int
): Parcelable
