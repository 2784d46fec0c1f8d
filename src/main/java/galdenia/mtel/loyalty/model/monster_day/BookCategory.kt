package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName as b_2

/**
 * Category with an id and name, listed in MonsterStories.categories.
 */
data class BookCategory(
    @b_2("category_id") val categoryId: Int,
    @b_2("name") val name: String
)
