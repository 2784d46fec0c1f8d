/*
 * Holds one invoice entry of a member invoice list, filled from JSON by Gson through the
 * SerializedName keys. The companion codes let the predicate methods classify the entry by source,
 * won prize type and donation mark. invNum, prizeAmt, wonPrizeType and donateMark are mutable, and
 * the predicates always read their current values.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list

import com.google.gson.annotations.SerializedName

data class InvoiceListBean(
    @SerializedName("inv_id")
    val invId: Long,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("inv_status")
    val invStatus: Int,
    @SerializedName("derive_inv_sts")
    val deriveInvSts: Int,
    @SerializedName("input_time")
    val inputTime: String,
    @SerializedName("random_number")
    val randomNumber: String,
    @SerializedName("invperiod")
    val invPeriod: String,
    @SerializedName("inv_source")
    val invSource: Int,
    @SerializedName("sellerban")
    val sellerBan: String,
    @SerializedName("is_scan")
    val isScan: Boolean,
    @SerializedName("inv_num")
    var invNum: String,
    @SerializedName("inv_num_origin")
    val invNumOrigin: String,
    @SerializedName("buyerban")
    val buyerBan: String,
    @SerializedName("inv_time")
    val invTime: String,
    @SerializedName("first_item")
    val firstItem: String,
    @SerializedName("prize_type")
    val prizeType: String,
    @SerializedName("prize_amt")
    var prizeAmt: Int,
    @SerializedName("won_prize_type")
    var wonPrizeType: Int,
    @SerializedName("inv_amt")
    val invAmt: Int,
    @SerializedName("coinStatus")
    val coinStatus: String,
    @SerializedName("isShowCoin")
    val isShowCoin: Boolean,
    @SerializedName("donateMark")
    var donateMark: Int,
    @SerializedName("carrierName")
    val carrierName: String,
    @SerializedName("carrier_bonus_icon_status")
    val carrierBonusIconStatus: Int,
    @SerializedName("feedable_status")
    val feedableStatus: Int,
) {
    // Codes matched against donateMark, wonPrizeType and invSource by the predicates below.
    companion object {
        const val INV_DONATED = 1
        const val INV_NOT_DONATED = 0
        const val INV_NORMAL_PRIZE = 1
        const val INV_SPECIAL_PRIZE = 2
        const val INV_SOURCE_APP = 1
        const val INV_SOURCE_WEB = 2
        const val INV_SOURCE_CARRIER = 3
        const val INV_SOURCE_TRADITION = 4
        const val PRIZE_TWO_MILLIONS = 2000000
        const val PRIZE_TEN_MILLIONS = 10000000
        const val PRIZE_200000 = 200000
        const val PRIZE_40000 = 40000
        const val PRIZE_10000 = 10000
        const val PRIZE_4000 = 4000
        const val PRIZE_1000 = 1000
        const val PRIZE_200 = 200
    }

    // A wonPrizeType outside 1 and 2, such as 0, makes both this and isSpecialPrize false.
    fun isNormalPrize(): Boolean = wonPrizeType == INV_NORMAL_PRIZE

    fun isSpecialPrize(): Boolean = wonPrizeType == INV_SPECIAL_PRIZE

    // True only when donateMark is 0 and deriveInvSts is not 5. For example, donateMark 0 with
    // deriveInvSts 5 gives false, and donateMark 1 gives false whatever deriveInvSts is.
    fun isNeedDraw(): Boolean = donateMark == INV_NOT_DONATED && deriveInvSts != 5

    fun isCarrierEInv(): Boolean = invSource == INV_SOURCE_CARRIER

    fun isQrcodeEInv(): Boolean = invSource == INV_SOURCE_APP

    fun isWebEInv(): Boolean = invSource == INV_SOURCE_WEB

    fun isTraditionEInv(): Boolean = invSource == INV_SOURCE_TRADITION

    // Because wonPrizeType is mutable, after this call isNormalPrize returns true and
    // isSpecialPrize returns false.
    fun setWonPrizeTypeAsNormal() {
        this.wonPrizeType = INV_NORMAL_PRIZE
    }

    // A donateMark other than 0 or 1 makes this false and also fails the donation test in
    // isNeedDraw.
    fun isDonated(): Boolean = donateMark == INV_DONATED
}
