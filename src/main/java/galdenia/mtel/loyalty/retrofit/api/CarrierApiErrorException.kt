/*
 * Defines a closed set of carrier API failures, each carrying a message and an optional apiPath
 * naming the request that failed. Because the class is sealed, a when expression over it can cover
 * every subtype without an else branch.
 */
package galdenia.mtel.loyalty.retrofit.api

/**
 * Every subtype overrides message as non-null, so handlers can show it without a null check.
 * apiPath defaults to null when the code that throws does not supply the request.
 */
sealed class CarrierApiErrorException : Exception() {
    class MOFBusyErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class MOFBusyErrorException4080(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierRegisterErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierOccupiedErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierRepeatErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierCodeAlreadyUsedException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierParamErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierVerifyCodeErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierOtpErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class CarrierOtpNotYetErrorException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()

    class UnknownApiException(override val message: String, val apiPath: String? = null) : CarrierApiErrorException()
}
