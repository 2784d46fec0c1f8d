/*
 * Defines a sealed family of exceptions for failed OAuth-related calls, so a when over the base
 * type can cover every subtype. Each subtype takes errorCode as a plain constructor parameter and
 * forwards it to the base, which stores it as a mutable property. Each subtype also overrides
 * message with a nullable string and keeps an optional apiPath that defaults to null. Apart from
 * the class name, the subtypes hold identical fields, so the type is what tells one case from
 * another.
 */
package galdenia.mtel.loyalty.retrofit.api

/**
 * errorCode is a var, so a handler can overwrite it after construction; it is kept apart from
 * message, which each subtype overrides on its own.
 */
sealed class OAuthApiErrorException(var errorCode: Int) : Exception() {
    /**
     * errorCode has no val here, so it lives only in the base property and is not a second field
     * on the subtype.
     */
    class ApiErrorException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OAuthUnauthorizedException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OAuthForbiddenException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OAuthConflictException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class ServerErrorException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OTPVerifyReachedLimitException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OTPVerifyFailedException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OTPOverLimitException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class RefreshTokenUsedException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class RefreshTokenAndDeviceUUIDMismatchException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    /**
     * These three subtypes have identical fields, and none checks errorCode against the digits in
     * its name; the stored errorCode is whatever value the thrower passes.
     */
    class RefreshToken4010Exception(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class RefreshToken4011Exception(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class RefreshToken4012Exception(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class OAuth4004Exception(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    class NoNeedInviteCodeException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)

    /**
     * Has exactly the same fields as ApiErrorException, so only a type check in a when branch
     * separates the two.
     */
    class UnknownApiException(
        errorCode: Int,
        override val message: String?,
        val apiPath: String? = null
    ) : OAuthApiErrorException(errorCode)
}
