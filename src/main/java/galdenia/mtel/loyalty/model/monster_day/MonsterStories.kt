/*
 * Top-level story payload that pairs the category list with the list of story books, both read
 * from JSON.
 */
package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName

data class MonsterStories(
    @SerializedName("categories") val categories: List<BookCategory>,
    @SerializedName("memories") val memories: List<StoryBook>
)
