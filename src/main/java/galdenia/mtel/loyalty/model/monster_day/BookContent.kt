package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pages of one book, read from the key "memory_piece_list".
 */
data class BookContent(
    @b_2("memory_piece_list") val pages: List<BookPage>
)
