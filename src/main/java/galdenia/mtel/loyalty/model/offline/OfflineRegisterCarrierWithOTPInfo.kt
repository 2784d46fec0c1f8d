package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * generalCarrierCode is nullable, so readers must handle it being absent.
 */
data class OfflineRegisterCarrierWithOTPInfo(
    @b_2("generalCarrierCode")
    val generalCarrierCode: String?
)
