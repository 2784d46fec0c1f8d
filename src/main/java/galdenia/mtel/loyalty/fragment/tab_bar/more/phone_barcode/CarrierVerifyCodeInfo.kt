/*
 * Gson model holding one integer status, read from the carrier_verify_code_status JSON field.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.annotations.SerializedName

data class CarrierVerifyCodeInfo(
    @SerializedName("carrier_verify_code_status") val carrierVerifyCodeStatus: Int
)
