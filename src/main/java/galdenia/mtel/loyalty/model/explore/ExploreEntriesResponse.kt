/*
 * Wraps parsed pinned and unpinned explore entries; the public getters turn a missing or null list
 * into an empty one.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreEntriesResponse(
    @SerializedName("pinned")
    private val _pinned: List<ExploreEntry>?,
    @SerializedName("unpinned")
    private val _unpinned: List<ExploreEntry>?,
) {
    val pinned: List<ExploreEntry>
        get() = _pinned.orEmpty()

    val unpinned: List<ExploreEntry>
        get() = _unpinned.orEmpty()
}
