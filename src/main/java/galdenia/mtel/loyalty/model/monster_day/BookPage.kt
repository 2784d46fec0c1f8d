package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName as b_2

/**
 * One page of a book, holding only its image URL.
 */
data class BookPage(
    @b_2("image_url") val pageImage: String
)
