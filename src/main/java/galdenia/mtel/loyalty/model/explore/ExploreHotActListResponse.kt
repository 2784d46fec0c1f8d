/*
 * Holds one page of explore categories decoded by Gson, with the cursor pair for the next page and
 * a more-pages flag.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreHotActListResponse(
    @SerializedName("categories") private val _categories: List<ExploreHotActCategory>?,
    @SerializedName("next_cursor_id") val nextCursorId: Int?,
    @SerializedName("next_cursor_sort") val nextCursorSort: Int?,
    @SerializedName("has_more") val hasMore: Boolean
) {
    /**
     * A null categories array becomes an empty list, while both cursor fields can still be null.
     */
    val categories: List<ExploreHotActCategory> get() = _categories ?: emptyList()
}
