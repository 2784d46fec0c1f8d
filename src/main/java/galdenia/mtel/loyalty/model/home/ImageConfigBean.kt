/*
 * Pairs an image URL with a mutable ms value, filled by Gson.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class ImageConfigBean(
    @SerializedName("url") val url: String,
    @SerializedName("ms")
    var ms: Int
)
