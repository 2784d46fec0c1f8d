/*
 * Holds a carrier status reply read through Gson from snake_case JSON keys, and turns the numeric
 * status inside its login result into a CarrierApplyState.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName

data class CarrierStatusResult(
    @SerializedName("verify_code_is_invalid") val verifyCodeIsInvalid: Boolean,
    @SerializedName("cell_no") val cellNo: String,
    @SerializedName("login_result") val loginResult: CarrierLoginResult,
    @SerializedName("occupied_release_notice") val occupiedReleaseNotice: CarrierOccupiedReleaseNotice,
) {
    /**
     * Status 0 maps to NotYetApply, and 1, 2 and 3 map to Login IN_PROGRESS, FAILURE and SUCCESS,
     * so status 3 gives SUCCESS. Any other number, or a missing loginResult, falls back to
     * Unknown.
     */
    fun getCurrentState(): CarrierApplyState {
        return loginResult?.let {
            when (it.status) {
                0 -> CarrierApplyState.NotYetApply
                1 -> CarrierApplyState.Login.IN_PROGRESS
                2 -> CarrierApplyState.Login.FAILURE
                3 -> CarrierApplyState.Login.SUCCESS
                else -> CarrierApplyState.Unknown
            }
        } ?: CarrierApplyState.Unknown
    }
}
