/*
 * Sealed HTTP failures: network errors with an optional message and apiPath, and illegal-state
 * errors that require a message.
 */
package galdenia.mtel.loyalty.retrofit.api

sealed class HttpErrorException : Exception() {
    class NetworkErrorException(override val message: String?, val apiPath: String? = null) : HttpErrorException()

    class IllegalHttpStateException(override val message: String) : HttpErrorException()
}
