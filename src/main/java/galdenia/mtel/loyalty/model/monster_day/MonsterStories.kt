package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the category list and the StoryBook list read from "memories".
 */
data class MonsterStories(
    @b_2("categories") val categories: List<BookCategory>,
    @b_2("memories") val memories: List<StoryBook>
)
