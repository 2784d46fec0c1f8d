/*
 * Wraps a story book's pages, read from the memory_piece_list JSON array.
 */
package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName

data class BookContent(
    @SerializedName("memory_piece_list") val pages: List<BookPage>
)
