/*
 * Defines a closed set of exception types for API-call failures; because the base is sealed, a
 * when over it can cover every subtype without an else branch. Each subtype only carries data. All
 * but one keep an optional apiPath string that defaults to null, and most override message with a
 * nullable string. The base passes no message or cause to Exception, so a subtype that takes no
 * message reports a null message. A few subtypes add required text fields that the thrower must
 * supply.
 */
package galdenia.mtel.loyalty.retrofit.api

sealed class MonsterApiErrorException : Exception() {
    class ApiErrorException(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    /**
     * Takes no arguments, so message is null and no apiPath is kept; a handler can tell this case
     * apart only by its type.
     */
    class IllegalTokenStateException : MonsterApiErrorException()

    class IllegalAuthKeyStateException(
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class ServerMaintenanceException(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class ServerErrorException(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class BlacklistedUserException(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    /**
     * offlineMessage is non-null and has no default, unlike message, so every construction must
     * supply it.
     */
    class ChannelOffline4220Exception(
        override val message: String?,
        val offlineMessage: String,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class ChannelNotSubscribed4221Exception(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class InvoiceDuplicateException(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    /**
     * msgWithoutCode comes after the defaulted apiPath, so a caller that leaves out apiPath must
     * pass msgWithoutCode by name.
     */
    class InvoiceAlreadyUsedException(
        override val message: String?,
        val apiPath: String? = null,
        val msgWithoutCode: String
    ) : MonsterApiErrorException()

    class InvoiceAlreadyVerifiedException(
        override val message: String?,
        val apiPath: String? = null,
        val msgWithoutCode: String
    ) : MonsterApiErrorException()

    class EmailAlreadyUsedException(
        override val message: String?,
        val apiPath: String? = null,
        val msgWithoutCode: String
    ) : MonsterApiErrorException()

    class VerificationSubmitLimitReachedException(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class EmailVerifySentException(
        override val message: String?,
        val apiPath: String? = null,
        val msgWithoutCode: String
    ) : MonsterApiErrorException()

    class NIQAppealPending4203Exception(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class NIQAppeal4204Exception(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class NIQAppeal4205Exception(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()

    class NIQUploadBarcode4201Exception(
        override val message: String?,
        val apiPath: String? = null
    ) : MonsterApiErrorException()
}
