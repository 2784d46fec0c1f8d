/*
 * Holds one content item decoded by Gson, with its id, image, title and hooks.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreHotActContentItem(
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("item_img") val itemImg: String,
    @SerializedName("item_title") val itemTitle: String,
    @SerializedName("hooks") private val _hooks: List<ExploreHookInfo>?
) {
    /**
     * A null or missing hooks array becomes an empty list, so callers can loop without null
     * checks.
     */
    val hooks: List<ExploreHookInfo> get() = _hooks ?: emptyList()
}
