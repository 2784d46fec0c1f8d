/*
 * Gson-mapped deeplink reply that holds only the target_url value, which is null when absent.
 */
package galdenia.mtel.loyalty.model.deeplink

import com.google.gson.annotations.SerializedName

data class DeeplinkResponse(
    @SerializedName("target_url") val targetUrl: String? = null,
)
