package galdenia.mtel.loyalty.model.authentication

import com.google.gson.annotations.SerializedName as b_2

data class OAuthVerifyData(
    @b_2("otp_pre_verification_id")
    val otpPreVerificationId: String,
    @b_2("expires_in_seconds")
    val expiresInSeconds: Int
)
