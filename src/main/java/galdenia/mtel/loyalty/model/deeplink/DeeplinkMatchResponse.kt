/*
 * Gson-mapped match reply; found is null when the key is absent, and targetUrl holds target_url.
 */
package galdenia.mtel.loyalty.model.deeplink

import com.google.gson.annotations.SerializedName

data class DeeplinkMatchResponse(
    @SerializedName("found") val found: Boolean? = null,
    @SerializedName("target_url") val targetUrl: String? = "",
)
