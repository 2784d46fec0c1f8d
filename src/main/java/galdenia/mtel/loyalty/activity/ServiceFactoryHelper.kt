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
        response: ApiResponse?,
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
