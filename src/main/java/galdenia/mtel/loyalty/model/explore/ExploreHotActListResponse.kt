package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

data class ExploreHotActListResponse(
    @b_2("categories") private val _categories: List<ExploreHotActCategory>?,
    @b_2("next_cursor_id") val nextCursorId: Int?,
    @b_2("next_cursor_sort") val nextCursorSort: Int?,
    @b_2("has_more") val hasMore: Boolean
) {
    /**
     * A null _categories reads as an empty list, so callers never see null.
     */
    val categories: List<ExploreHotActCategory> get() = _categories ?: emptyList()
}
