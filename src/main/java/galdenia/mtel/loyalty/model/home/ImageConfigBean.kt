package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as JsonName

/**
 * ms is a var and can change after parsing, while url cannot.
 */
data class ImageConfigBean(
    @JsonName("url") val url: String,
    @JsonName("ms")
    var ms: Int
)
