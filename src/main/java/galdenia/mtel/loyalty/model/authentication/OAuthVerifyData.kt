/*
 * Holds a pre-verification id and its lifetime in seconds, read by Gson from the annotated JSON
 * keys.
 */
package galdenia.mtel.loyalty.model.authentication

import com.google.gson.annotations.SerializedName

data class OAuthVerifyData(
    @SerializedName("otp_pre_verification_id")
    val otpPreVerificationId: String,
    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Int
)
