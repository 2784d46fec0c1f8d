/*
 * One entry of the carrier_cards array, holding card number, type, carrier name and type display
 * fields.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2

import com.google.gson.annotations.SerializedName

/**
 * cardTypeImgOffline has no SerializedName, so Gson reads it only from a key with that exact field
 * name.
 */
data class CarrierCardsDTO(
    @SerializedName("card_no")      var cardNo: String?         = null,
    @SerializedName("card_type")    var cardType: String?       = null,
    @SerializedName("carrier_name") var carrierName: String?    = null,
    @SerializedName("card_type_name") val cardTypeName: String? = null,
    @SerializedName("card_type_icon") val cardTypeIcon: String? = null,
    @SerializedName("card_type_img") val cardTypeImg: String? = null,
    val cardTypeImgOffline: Int? = null,
)
