package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName as b_2

/**
 * One benefit entry; expiredDate stays a raw string and is never parsed here.
 */
data class MemberBenefitList(
    @b_2("benefit_id")
    val benefitId: Int,
    @b_2("name")
    val name: String,
    @b_2("vip_type")
    val vipType: String,
    @b_2("card_image")
    val cardImage: String,
    @b_2("nft_card_background")
    val nftCardBg: String,
    @b_2("expired_date")
    val expiredDate: String,
)
