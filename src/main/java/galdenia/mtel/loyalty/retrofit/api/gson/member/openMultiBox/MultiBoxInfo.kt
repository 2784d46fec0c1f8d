/*
 * Gson target for the reply to opening several boxes at once. It holds a gain count for each
 * reward kind, coin and voucher totals, an animation URL and one BoxInfoListDTO per award.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox

import com.google.gson.annotations.SerializedName

/**
 * Only coins and vouchers have a total_* field next to their gain_* count; the other reward kinds
 * have just the gain count.
 */
data class MultiBoxInfo (
    @SerializedName("gain_coin") val gainCoin: Int,
    @SerializedName("gain_voucher") val gainVoucher: Int,
    @SerializedName("gain_obtain_later") val gainObtainLater: Int,
    @SerializedName("gain_postcard") val gainPostCard: Int,
    @SerializedName("gain_blessing_card") val gainBlessingCard: Int,
    @SerializedName("gain_memory") val gainMemory: Int,
    @SerializedName("gain_background") val gainBackground: Int,
    @SerializedName("gain_egg_voucher") val gainEggVoucher: Int,
    @SerializedName("gain_fruit") val gainFruit:Int,
    @SerializedName("total_coin_count") val totalCoinCount: Int,
    @SerializedName("total_voucher_count") val totalVoucherCount: Int,
    @SerializedName("animation_url") val animationUrl: String,
    @SerializedName("box_info_list") val boxInfoList: List<BoxInfoListDTO>
)
