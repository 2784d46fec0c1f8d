/*
 * A sealed donation error whose one subtype carries a message and an optional apiPath.
 */
package galdenia.mtel.loyalty.retrofit.api

sealed class DonateApiErrorException : Exception() {
    class EInvoiceErrorException(override val message: String, val apiPath: String? = null) : DonateApiErrorException()
}
