package galdenia.mtel.loyalty.model.authentication

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the same four token fields, under the same annotated keys, as LoginWithOtpProofResponse.
 */
data class OAuthTokenData(
    @b_2("access_token") val accessToken: String,
    @b_2("refresh_token") val refreshToken: String,
    @b_2("expires_in") val expiresIn: Int,
    @b_2("refresh_expires_in") val refreshExpiresIn: Int
)
