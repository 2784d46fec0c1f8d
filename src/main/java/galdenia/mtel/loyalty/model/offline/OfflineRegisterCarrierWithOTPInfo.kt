/*
 * Gson model holding the nullable general carrier code from carrier registration with OTP.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class OfflineRegisterCarrierWithOTPInfo(
    @SerializedName("generalCarrierCode")
    val generalCarrierCode: String?
)
