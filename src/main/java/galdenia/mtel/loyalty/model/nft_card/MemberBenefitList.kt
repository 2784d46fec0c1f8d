/*
 * Describes one member benefit as Gson deserializes it, each property filled from the snake_case
 * JSON key named in its annotation.
 */
package galdenia.mtel.loyalty.model.nft_card

import com.google.gson.annotations.SerializedName

data class MemberBenefitList(
    @SerializedName("benefit_id")
    val benefitId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("vip_type")
    val vipType: String,
    @SerializedName("card_image")
    val cardImage: String,
    @SerializedName("nft_card_background")
    val nftCardBg: String,
    @SerializedName("expired_date")
    val expiredDate: String,
)
