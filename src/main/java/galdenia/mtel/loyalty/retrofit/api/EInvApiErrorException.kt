/*
 * A sealed error whose single subtype carries only a nullable errorCode.
 */
package galdenia.mtel.loyalty.retrofit.api

sealed class EInvApiErrorException : Exception() {
    class ApiErrorCodeException(val errorCode: Long?) : EInvApiErrorException()
}
