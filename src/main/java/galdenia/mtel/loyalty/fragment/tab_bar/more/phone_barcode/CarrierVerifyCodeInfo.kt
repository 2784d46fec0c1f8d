package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the carrier verify code status as one integer.
 */
data class CarrierVerifyCodeInfo(
    @b_2("carrier_verify_code_status") val carrierVerifyCodeStatus: Int
)
