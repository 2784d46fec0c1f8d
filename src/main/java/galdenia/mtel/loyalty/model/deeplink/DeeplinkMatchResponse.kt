package galdenia.mtel.loyalty.model.deeplink

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * found defaults to null, not false; targetUrl defaults to empty, not null.
 */
data class DeeplinkMatchResponse(
    @JsonKey("found") val found: Boolean? = null,
    @JsonKey("target_url") val targetUrl: String? = "",
)
