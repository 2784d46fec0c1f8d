package galdenia.mtel.loyalty.activity

import network.ApiResponse

/**
 * The response parser the repositories hand to ApiManager.executeRequest: decrypts the envelope's
 * data with the online or offline key and maps it to cls. paramName names the response in the
 * message thrown when it is missing.
 */
object ApiResponseParser {
    @JvmStatic
    fun <T> create(isOffline: Boolean?, apiResponse: ApiResponse<*>?, paramName: String, cls: Class<T>): T {
        requireNotNull(apiResponse) { "Parameter specified as non-null is null: $paramName" }
        return apiResponse.parseData(cls, isOffline == true)
    }
}
