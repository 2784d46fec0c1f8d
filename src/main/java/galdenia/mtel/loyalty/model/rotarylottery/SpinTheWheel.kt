package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import galdenia.mtel.loyalty.R
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class SpinTheWheel(
    @b_2("award_id")
    val awardId: Int,
    @b_2("tran_no")
    val tranNo: Long,
    @b_2("award_type")
    val awardType: String,
    @b_2("redeem_mode")
    val redeemMode: String,
    @b_2("award_title")
    val awardTitle: String,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("notice")
    val notice: String,
    @b_2("win_lottie_url")
    val winLottieUrl: String,
    @b_2("cta")
    val awardCta: List<AwardCta>,
) : Parcelable {
    /**
     * Only a redeemMode of exactly "egg" picks the egg label; any other value gets the voucher
     * label. It is computed on each read, so it is never parcelled.
     */
    val voucherCtaText: Int
        get() = if (redeemMode == "egg") R.string.label_button_view_egg else R.string.label_button_view_voucher
}
