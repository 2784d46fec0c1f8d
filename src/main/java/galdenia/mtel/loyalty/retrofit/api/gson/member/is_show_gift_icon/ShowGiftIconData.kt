/*
 * Holds Gson's parsed reply about whether to show a gift icon and how. It also turns the raw codes
 * into simple yes/no checks for benefit, EC and VIP gifts.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon

import com.google.gson.annotations.SerializedName

data class ShowGiftIconData(
    @SerializedName("isShowGiftIcon") val isShowGiftIcon: Boolean,
    @SerializedName("giftIconType") val giftIconType: Int,
    @SerializedName("giftIcon") val giftIcon: String,
    @SerializedName("boxOpenType") val boxOpenType: Int,
    @SerializedName("vipBoxID") val vipBoxID: Int,
    @SerializedName("sourceType") val sourceType: String,
    @SerializedName("giftLottie") val giftLottie: String,
    @SerializedName("sourceID") val sourceID: Int
) {

    companion object {
        const val GIFT_TYPE_NORMAL = 1
        const val GIFT_TYPE_VIP_EC = 2
        const val GIFT_TYPE_EC_BENEFIT = 3
    }

    /**
     * This animation file name is fixed and does not depend on the server's giftLottie value.
     */
    val vipLottiePath : String
        get()= "vip_login_bonus.json"

    val eCLottiePath : String
        get()= "ec_login_bonus.json"


    /**
     * True if sourceType is exactly "benefit" (case-sensitive) or giftIconType is 3. For example,
     * sourceType "normal" with giftIconType 3 still returns true.
     */
    fun isBenefitGift() :Boolean =  sourceType == "benefit" || giftIconType == GIFT_TYPE_EC_BENEFIT


    val isECGift : Boolean
        get() =   boxOpenType == 9  //9:電商機制商品

    /**
     * Reads the same boxOpenType as isECGift, so at most one of the two can be true.
     */
    val isVIPGift : Boolean
        get() =   boxOpenType == 8 //8:VIP專屬盲盒



}
