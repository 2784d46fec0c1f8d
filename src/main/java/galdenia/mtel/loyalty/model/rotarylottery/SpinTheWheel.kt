/*
 * Holds one spin-the-wheel award result that Gson reads from snake_case JSON keys and that can be
 * passed between Android components as a Parcelable; it also picks the button label from the
 * redeem mode.
 */
package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import galdenia.mtel.loyalty.R
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class SpinTheWheel(
    @SerializedName("award_id")
    val awardId: Int,
    @SerializedName("tran_no")
    val tranNo: Long,
    @SerializedName("award_type")
    val awardType: String,
    @SerializedName("redeem_mode")
    val redeemMode: String,
    @SerializedName("award_title")
    val awardTitle: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("notice")
    val notice: String,
    @SerializedName("win_lottie_url")
    val winLottieUrl: String,
    @SerializedName("cta")
    val awardCta: List<AwardCta>,
) : Parcelable {
    /**
     * Yields a string resource id, not text; only the exact value "egg" selects the egg label, and
     * any other mode falls back to the voucher label.
     */
    val voucherCtaText: Int
        get() = if (redeemMode == "egg") R.string.label_button_view_egg else R.string.label_button_view_voucher
}
