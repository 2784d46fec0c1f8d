package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

data class ExploreHotActContentItem(
    @b_2("item_id") val itemId: Int,
    @b_2("item_img") val itemImg: String,
    @b_2("item_title") val itemTitle: String,
    @b_2("hooks") private val _hooks: List<ExploreHookInfo>?
) {
    /**
     * A null _hooks becomes an empty list, so callers skip null checks.
     */
    val hooks: List<ExploreHookInfo> get() = _hooks ?: emptyList()
}
