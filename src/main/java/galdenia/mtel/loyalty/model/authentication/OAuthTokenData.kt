/*
 * Carries an access and refresh token pair with their expiry values, filled by Gson from the
 * snake_case JSON keys named in each annotation.
 */
package galdenia.mtel.loyalty.model.authentication

import com.google.gson.annotations.SerializedName

data class OAuthTokenData(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Int
)
