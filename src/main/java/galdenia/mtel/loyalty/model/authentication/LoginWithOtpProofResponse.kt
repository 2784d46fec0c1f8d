package galdenia.mtel.loyalty.model.authentication

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotation strings differ from property names, for example is_registed for isRegister, so
 * renaming a property leaves its annotated key unchanged.
 */
data class LoginWithOtpProofResponse(
    @b_2("member_id")
    val memberId: String,
    @b_2("access_token")
    val accessToken: String,
    @b_2("refresh_token")
    val refreshToken: String,
    @b_2("expires_in")
    val expiresIn: Int,
    @b_2("refresh_expires_in")
    val refreshExpiresIn: Int,
    @b_2("is_registed")
    val isRegister: Boolean,
    @b_2("card_no")
    val cardNo: String,
    @b_2("registered_time")
    val registeredTime: String
)
