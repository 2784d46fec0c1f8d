package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

data class ExploreEntriesResponse(
    @b_2("pinned")
    private val _pinned: List<ExploreEntry>?,
    @b_2("unpinned")
    private val _unpinned: List<ExploreEntry>?,
) {
    /**
     * A missing or null array reads as an empty list, never null.
     */
    val pinned: List<ExploreEntry>
        get() = _pinned.orEmpty()

    val unpinned: List<ExploreEntry>
        get() = _unpinned.orEmpty()
}
