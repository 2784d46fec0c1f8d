/*
 * Holds the reply to an OTP-proof login as Gson fills it from the JSON keys named in each
 * annotation: the member id, card number, registration time and flag, and an access and refresh
 * token pair with their expiry values.
 */
package galdenia.mtel.loyalty.model.authentication

import com.google.gson.annotations.SerializedName

data class LoginWithOtpProofResponse(
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int,
    @SerializedName("is_registed")
    val isRegister: Boolean,
    @SerializedName("card_no")
    val cardNo: String,
    @SerializedName("registered_time")
    val registeredTime: String
)
