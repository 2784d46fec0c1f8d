/*
 * Wraps one backend reply and turns it into decoded data or a typed exception. The status checks
 * compare errorCode with the companion constants. parseData gets its text from toJson, which
 * decrypts data, and then hands it to Gson. toException picks an exception family by the api path
 * and then by the code. toJsonOrThrow uses that same mapping to decide whether to throw or to
 * return a minimal envelope.
 */
package network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decryptString
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.retrofit.api.DonateApiErrorException
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.retrofit.api.OAuthApiErrorException

/**
 * The backend envelope `{errorCode, errorMsg, data}`. data is the AES-CBC encrypted payload (online
 * or offline key); T only names what parseData is expected to give, Gson never fills it.
 */
class ApiResponse<T>(
    @SerializedName("errorCode")
    val errorCode: Int = 0,
    @SerializedName("errorMsg")
    val errorMsg: String? = null,
    @SerializedName("data")
    val data: Any? = null
) {
    /**
     * This is the backend's own code from the body (2000, 4030 and so on), not the HTTP status.
     */
    fun statusCode(): Int = errorCode

    /**
     * Only 2000 counts here; an accepted 2020 reply is false, so callers that take both use
     * isOkOrAccepted.
     */
    fun isSuccess(): Boolean = errorCode == CODE_OK

    // 2020 is an accepted request (HTTP 202 style) whose result follows later.
    fun isOkOrAccepted(): Boolean = errorCode == CODE_OK || errorCode == CODE_ACCEPTED

    // The OAuth access token is no longer accepted: refresh the tokens and retry.
    fun isForceUpdate(): Boolean = errorCode == CODE_TOKEN_EXPIRED

    // The global api auth key was rejected: fetch a new key and retry.
    fun isSessionExpired(): Boolean = errorCode == CODE_AUTH_KEY_REJECTED

    /** The decrypted data, "" when there is none or it cannot be decrypted. */
    fun toJson(isOffline: Boolean): String =
        if (data == null || data.toString().isEmpty()) "" else data.decryptString(isOffline)

    /**
     * Unit returns before toJson, so a call that expects no payload never decrypts data. String
     * returns the decrypted text as it is, and any other class is parsed by Gson.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> parseData(cls: Class<R>, isOffline: Boolean): R {
        if (cls == Unit::class.java) return Unit as R
        val json = toJson(isOffline)
        if (cls == String::class.java) return json as R
        return Gson().fromJson(json, cls)
    }

    /** As parseData(Class), for a generic type such as a List of records (its element type kept). */
    @Suppress("UNCHECKED_CAST")
    fun <R> parseData(type: java.lang.reflect.Type, isOffline: Boolean): R =
        if (type is Class<*>) parseData(type as Class<R>, isOffline) else Gson().fromJson(toJson(isOffline), type)

    /**
     * For a page that reads the envelope itself: a plain API error comes back as the envelope's
     * JSON text, any error the app must handle (token, maintenance, blacklist...) is thrown.
     */
    fun toJsonOrThrow(apiPath: String): String {
        // Only the catch-all MonsterApiErrorException.ApiErrorException counts as a plain error.
        // For example, 4001 on "v2/member/x" is returned as JSON, 4030 on the same path throws
        // BlacklistedUserException, and 4001 on an "/oauth/" path throws UnknownApiException.
        val exception = toException(apiPath)
        if (exception !is MonsterApiErrorException.ApiErrorException) throw exception
        // data is written as "", so toJson on this envelope parsed again gives "" without trying
        // to decrypt.
        return JsonObject().apply {
            addProperty("errorCode", errorCode)
            addProperty("errorMsg", errorMsg ?: "")
            addProperty("data", "")
        }.toString()
    }

    fun toException(apiPath: String): Exception {
        // The code goes in front of the text, so 4092 with "used" gives "(4092)used" and a null
        // errorMsg gives "(4092)". msgWithoutCode is the bare "used" for exceptions that show the
        // server text alone.
        val message = "($errorCode)${errorMsg ?: ""}"
        val msgWithoutCode = errorMsg ?: ""
        return when {
            // The checks run in order, and the first path match wins. An "/oauth/" path never
            // reaches the donate or carrier branches, whatever else the path contains.
            apiPath.contains("/oauth/") -> when (errorCode) {
                4000 -> OAuthApiErrorException.ApiErrorException(errorCode, message, apiPath)
                4004 -> OAuthApiErrorException.OAuth4004Exception(errorCode, message, apiPath)
                4005 -> OAuthApiErrorException.NoNeedInviteCodeException(errorCode, message, apiPath)
                4010 -> OAuthApiErrorException.OAuthUnauthorizedException(errorCode, message, apiPath)
                4011 -> OAuthApiErrorException.RefreshTokenUsedException(errorCode, message, apiPath)
                4012 -> OAuthApiErrorException.RefreshTokenAndDeviceUUIDMismatchException(errorCode, message, apiPath)
                4030 -> OAuthApiErrorException.OAuthForbiddenException(errorCode, message, apiPath)
                4090 -> OAuthApiErrorException.OAuthConflictException(errorCode, message, apiPath)
                4220 -> OAuthApiErrorException.OTPVerifyFailedException(errorCode, message, apiPath)
                4221 -> OAuthApiErrorException.OTPVerifyReachedLimitException(errorCode, message, apiPath)
                4290 -> OAuthApiErrorException.OTPOverLimitException(errorCode, message, apiPath)
                in 5000..5999 -> OAuthApiErrorException.ServerErrorException(errorCode, message, apiPath)
                else -> OAuthApiErrorException.UnknownApiException(errorCode, message, apiPath)
            }
            // Every code on a donate path, 5030 included, becomes EInvoiceErrorException, because
            // this branch never looks at errorCode.
            apiPath.contains("donate") -> DonateApiErrorException.EInvoiceErrorException(message, apiPath)
            // "arrier" matches both "Carrier" and "carrier". Only codes 4010 to 4089 stay in this
            // branch, so 5030 on a carrier path becomes ServerMaintenanceException below, and 4018
            // becomes the carrier UnknownApiException.
            apiPath.contains("arrier") && errorCode in 4010..4089 -> when (errorCode) {
                4010 -> CarrierApiErrorException.CarrierRegisterErrorException(message, apiPath)
                4011 -> CarrierApiErrorException.CarrierOccupiedErrorException(message, apiPath)
                4012 -> CarrierApiErrorException.CarrierRepeatErrorException(message, apiPath)
                4013 -> CarrierApiErrorException.CarrierCodeAlreadyUsedException(message, apiPath)
                4014 -> CarrierApiErrorException.CarrierParamErrorException(message, apiPath)
                4015 -> CarrierApiErrorException.CarrierVerifyCodeErrorException(message, apiPath)
                4016 -> CarrierApiErrorException.CarrierOtpErrorException(message, apiPath)
                4017 -> CarrierApiErrorException.CarrierOtpNotYetErrorException(message, apiPath)
                4070 -> CarrierApiErrorException.MOFBusyErrorException(message, apiPath)
                4080 -> CarrierApiErrorException.MOFBusyErrorException4080(message, apiPath)
                else -> CarrierApiErrorException.UnknownApiException(message, apiPath)
            }
            else -> when (errorCode) {
                // The same code can mean different things by path: 4030 is OAuthForbiddenException
                // under "/oauth/" but a blacklisted user here, and 4220 is an OTP failure there
                // but an offline channel here.
                4030 -> MonsterApiErrorException.BlacklistedUserException(message, apiPath)
                4091 -> MonsterApiErrorException.InvoiceDuplicateException(message, apiPath)
                4092 -> MonsterApiErrorException.InvoiceAlreadyUsedException(message, apiPath, msgWithoutCode)
                4093 -> MonsterApiErrorException.InvoiceAlreadyVerifiedException(message, apiPath, msgWithoutCode)
                4094 -> MonsterApiErrorException.EmailAlreadyUsedException(message, apiPath, msgWithoutCode)
                4095 -> MonsterApiErrorException.EmailVerifySentException(message, apiPath, msgWithoutCode)
                4201 -> MonsterApiErrorException.NIQUploadBarcode4201Exception(message, apiPath)
                4203 -> MonsterApiErrorException.NIQAppealPending4203Exception(message, apiPath)
                4204 -> MonsterApiErrorException.NIQAppeal4204Exception(message, apiPath)
                4205 -> MonsterApiErrorException.NIQAppeal4205Exception(message, apiPath)
                4220 -> MonsterApiErrorException.ChannelOffline4220Exception(message, msgWithoutCode, apiPath)
                4221 -> MonsterApiErrorException.ChannelNotSubscribed4221Exception(message, apiPath)
                4290 -> MonsterApiErrorException.VerificationSubmitLimitReachedException(message, apiPath)
                // 5030 is listed before the 5000..5999 range because a when takes its first match;
                // every other 5xxx code is a ServerErrorException.
                5030 -> MonsterApiErrorException.ServerMaintenanceException(message, apiPath)
                in 5000..5999 -> MonsterApiErrorException.ServerErrorException(message, apiPath)
                else -> MonsterApiErrorException.ApiErrorException(message, apiPath)
            }
        }
    }

    /**
     * 5403 lies inside 5000..5999, so toException alone reports it as ServerErrorException;
     * isSessionExpired is the check that tells it apart.
     */
    companion object {
        const val CODE_OK = 2000
        const val CODE_ACCEPTED = 2020
        const val CODE_TOKEN_EXPIRED = 4999
        const val CODE_AUTH_KEY_REJECTED = 5403
    }
}
