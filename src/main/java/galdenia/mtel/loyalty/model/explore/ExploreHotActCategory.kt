/*
 * Holds one explore category decoded by Gson, with its id, title, subtitle, type and nested
 * modules.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreHotActCategory(
    @SerializedName("explore_category_id") val exploreCategoryId: Int,
    @SerializedName("category_title") val categoryTitle: String,
    @SerializedName("category_subtitle") val categorySubtitle: String,
    @SerializedName("category_type") val categoryType: String,
    @SerializedName("modules") private val _modules: List<ExploreHotActModule>?
) {
    /**
     * Gson can leave the backing field null when modules is missing, so callers get an empty list
     * instead.
     */
    val modules: List<ExploreHotActModule> get() = _modules ?: emptyList()
}
