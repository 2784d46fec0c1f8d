package galdenia.mtel.loyalty.activity

import kotlin.jvm.internal.Intrinsics
import network.ApiResponse

/**
 * Unwraps the flag and the response and delegates to ApiResponse.parseData.
 */
object ServiceFactoryHelper {
    @JvmStatic
    fun <T> create(
        context: Boolean?,
        response: ApiResponse<*>?,
        message: String,
        serviceClass: Class<T>
    ): T {
        // A null context throws NullPointerException before the response is checked.
        val flag: Boolean = context!!
        // Reports a missing response under the caller-supplied parameter name
        Intrinsics.checkNotNullParameter(response, message)
        return response!!.parseData(serviceClass, flag)
    }
}

/**
 * The form the response parsers of this package use: the data is read with the online key (the
 * Boolean executeRequest hands them is not used).
 */
internal fun <T> create(response: ApiResponse<*>?, serviceClass: Class<T>): T =
    ServiceFactoryHelper.create(false, response, "apiResponse", serviceClass)
