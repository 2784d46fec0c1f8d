/*
 * Gson-mapped entry for a my-page VIP list, classified by matching its vipType string against two
 * known type constants.
 */
package galdenia.mtel.loyalty.model.membership_level

import galdenia.mtel.loyalty.model.nft_card.VipTransfer
import com.google.gson.annotations.SerializedName

data class MyPageVIPListItem(
    @SerializedName("vip_type") val vipType: String,
    @SerializedName("is_vip_member") val isVipMember: Boolean,
    @SerializedName("vip_icon") val vipIcon: String,
    @SerializedName("title") val vipTitle: String,
    @SerializedName("content") val vipContent: String,
    @SerializedName("btn_text") val btnText: String,
    @SerializedName("transfer") val vipTransfer: VipTransfer?

){
    /**
     * Exact, case-sensitive string comparisons; any other vipType makes both checks false.
     */
    fun isVip() = vipType == VIP_TYPE_VIP
    fun isLuckyTissue() = vipType == VIP_TYPE_LUCKY_TISSUE
    companion object{
        const val VIP_TYPE_VIP = "luckimon"
        const val VIP_TYPE_LUCKY_TISSUE = "luckyTissue"
    }
}
