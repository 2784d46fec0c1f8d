/*
 * Bundles a phone number and a verify code, with occupiedRelease defaulting to true.
 */
package galdenia.mtel.loyalty.model.home

data class ResendCarrierLoginByCellRequest(

    val phoneNum: String,
    val verifyCode: String,
    val occupiedRelease: Boolean = true
)
