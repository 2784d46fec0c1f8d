/*
 * Holds one mission reward record read from JSON through Gson field names, plus a check that
 * decides whether its action button shows. isShowClickBtn combines the two string fields watermark
 * and awardType. A watermark marking the record invalid or expired always hides the button;
 * otherwise awardType must appear in the companion's supported set. The companion constants give
 * the exact, case-sensitive strings these fields are compared against.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class MissionRecordInfo(
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("award_type")
    val awardType: String?,
    @SerializedName("watermark")
    val watermark: String?,
    @SerializedName("issued_info")
    val issuedInfo: String?,
    @SerializedName("event_info")
    val eventInfo: String?,
    @SerializedName("status_desc")
    val statusDesc: String?,
    @SerializedName("tran_no")
    val tranNo: Long = 0L,
    @SerializedName("award_id")
    val awardId: Int = 0,
    @SerializedName("redeem_mode")
    val redeemMode: String = ""
){
    // Clickable only when the record is still valid and its award type is supported
    fun isShowClickBtn():Boolean{
        // A null watermark passes this test, as do drawn, redeemed and filled, so for those
        // records only the awardType check decides the result.
        if (watermark != WATERMARK_TYPE_INVALID && watermark != WATERMARK_TYPE_EXPIRED){
            // Example: awardType "voucher" with watermark "redeemed" returns true, while a null or
            // unlisted awardType returns false.
            return awardType in supportedAwardTypes
        }
        return false
    }

    companion object {
        // 坚果
        const val AWARD_TYPE_COIN = "coin"
        // 晚点拿坚果
        const val AWARD_TYPE_COIN_OBTAIN_LATER = "coinObtainLater"
        // 優惠券
        const val AWARD_TYPE_VOUCHER = "voucher"
        // 抽獎
        const val AWARD_TYPE_LOTTERY = "lottery"
        // 祝福卡
        const val AWARD_TYPE_BLESSING_CARD = "blessing_card"
        // 明信片
        const val AWARD_TYPE_POSTCARD = "postcard"
        // 我的回憶
        const val AWARD_TYPE_MEMORY = "memory"
        // 魔果果實
        const val AWARD_TYPE_MAGIC_FRUIT = "magic_fruit"
        // 解鎖背景
        const val AWARD_TYPE_BACKGROUND_SET = "background_set"

        // 已領完
        const val WATERMARK_TYPE_DRAWN = "drawn"
        // 已領取
        const val WATERMARK_TYPE_REDEEMED = "redeemed"
        // 已到期
        const val WATERMARK_TYPE_EXPIRED = "expired"
        // 已領滿
        const val WATERMARK_TYPE_FILLED = "filled"
        // invalid
        const val WATERMARK_TYPE_INVALID = "invalid"

        /**
         * Holds each of the nine award type constants; a new award type must be added here too, or
         * its records never show the button.
         */
        private val supportedAwardTypes = setOf(
                AWARD_TYPE_COIN,
                AWARD_TYPE_COIN_OBTAIN_LATER,
                AWARD_TYPE_VOUCHER,
                AWARD_TYPE_LOTTERY,
                AWARD_TYPE_BLESSING_CARD,
                AWARD_TYPE_POSTCARD,
                AWARD_TYPE_MEMORY,
                AWARD_TYPE_MAGIC_FRUIT,
                AWARD_TYPE_BACKGROUND_SET)
    }
}
