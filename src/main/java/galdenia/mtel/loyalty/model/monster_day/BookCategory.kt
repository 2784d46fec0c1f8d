/*
 * Pairs a story category's numeric id with its name, both read from JSON.
 */
package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName

data class BookCategory(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("name") val name: String
)
