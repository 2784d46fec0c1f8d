package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName as b_2

/**
 * status stays a raw Int; this class gives it no meaning.
 */
data class CarrierLoginResult(
    @b_2("status") val status: Int,

    @b_2("cell_no") val cellNo: String,

    @b_2("verify_code") val verifyCode: String,

    @b_2("card_no") val cardNo: String
)
