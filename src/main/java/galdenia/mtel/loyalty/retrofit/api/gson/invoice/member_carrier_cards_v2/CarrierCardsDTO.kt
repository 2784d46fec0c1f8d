package galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null; cardTypeImgOffline alone has no key annotation and holds an Int.
 */
data class CarrierCardsDTO(
    @b_2("card_no")      var cardNo: String?         = null,
    @b_2("card_type")    var cardType: String?       = null,
    @b_2("carrier_name") var carrierName: String?    = null,
    @b_2("card_type_name") val cardTypeName: String? = null,
    @b_2("card_type_icon") val cardTypeIcon: String? = null,
    @b_2("card_type_img") val cardTypeImg: String? = null,
    val cardTypeImgOffline: Int? = null,
)
