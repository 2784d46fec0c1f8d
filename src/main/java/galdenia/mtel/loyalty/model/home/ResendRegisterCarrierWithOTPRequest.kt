package galdenia.mtel.loyalty.model.home

/**
 * @property otp Carrier's OTP, may be null
 */
data class ResendRegisterCarrierWithOTPRequest(
    val email: String,
    val phoneNum: String,
    val verifyCode: String,
    val otp: String?,
)
