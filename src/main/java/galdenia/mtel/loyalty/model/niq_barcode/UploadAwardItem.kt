/*
 * Describes one reward with a display name, a description and an icon type string, which the
 * companion constants name.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UploadAwardItem(
    @SerializedName("reward_display_name") val rewardDisplayName: String,
    @SerializedName("icon_type") val iconType: String,
    @SerializedName("desc") val desc: String
): Parcelable {
    /**
     * Plain string constants to compare iconType against; Gson does not check iconType against
     * them, so other strings can arrive unchanged.
     */
    companion object {
        const val ICON_TYPE_COUPON = "coupon"
        const val ICON_TYPE_COIN = "coin"
        const val ICON_TYPE_OTHERS = "others"
        const val ICON_TYPE_CHECK = "check"
        const val ICON_TYPE_LOTTERY = "lottery"
        const val ICON_TYPE_MANUAL_EGG_VOUCHER = "manualEggVoucher"
        const val ICON_TYPE_RANDOM_EGG_VOUCHER = "randomEggVoucher"
    }
}
