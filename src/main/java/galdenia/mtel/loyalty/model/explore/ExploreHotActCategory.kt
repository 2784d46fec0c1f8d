package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

data class ExploreHotActCategory(
    @b_2("explore_category_id") val exploreCategoryId: Int,
    @b_2("category_title") val categoryTitle: String,
    @b_2("category_subtitle") val categorySubtitle: String,
    @b_2("category_type") val categoryType: String,
    @b_2("modules") private val _modules: List<ExploreHotActModule>?
) {
    /**
     * A null _modules reads as an empty list, so callers never get null here.
     */
    val modules: List<ExploreHotActModule> get() = _modules ?: emptyList()
}
