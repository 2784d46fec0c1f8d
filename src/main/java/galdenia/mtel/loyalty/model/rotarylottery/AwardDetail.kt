/*
 * Holds one award record that Gson fills from snake_case JSON keys; it is Parcelable so it can be
 * passed between Android components.
 */
package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import galdenia.mtel.loyalty.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class AwardDetail(
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("tran_no") val tranNo: Long,
    @SerializedName("award_id") val awardId: Int,
    @SerializedName("award_name") val awardName: String,
    @SerializedName("award_title") val awardTitle: String,
    @SerializedName("award_type") val awardType: String,
    @SerializedName("redeem_mode") val redeemMode: String,
    @SerializedName("is_used") val isUsed: Boolean,
    @SerializedName("is_expired") val isExpired: Boolean,
    @SerializedName("cta") var awardCta: List<AwardCta>
) : Parcelable {
    /**
     * Chooses a string resource ID for the call-to-action label: only a redeemMode of exactly
     * "egg" (case-sensitive) gives ctaGoPark, and any other value, empty included, gives ctaGrab.
     */
    val voucherCtaText: Int
        get() = if (redeemMode == "egg") R.string.ctaGoPark else R.string.ctaGrab
}
