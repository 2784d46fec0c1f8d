/*
 * Gson model of a carrier registration response holding status, cell number and email.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName

data class CarrierRegisterResult(
    @SerializedName("status") val status: Int,

    @SerializedName("cell_no") val cellNo: String,

    @SerializedName("email") val email: String
)
