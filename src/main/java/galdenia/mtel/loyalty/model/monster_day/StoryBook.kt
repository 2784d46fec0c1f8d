/*
 * Describes one story book read from JSON, with its cover, name and creation timestamp, plus
 * collection progress as a count of pieces got against the total.
 */
package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, so memoryId reads memory_id and isGetWhole reads
 * is_get_whole.
 */
data class StoryBook(
    @SerializedName("memory_id") val memoryId: Int,
    @SerializedName("cover_image") val coverImage: String,
    @SerializedName("name") val name: String,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("is_get_whole") val isGetWhole: Boolean,
    @SerializedName("got_piece_count") val gotPieceCount: Int,
    @SerializedName("total_piece_count") val totalPieceCount: Int,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("offset") val offset: Int,
    @SerializedName("is_show_lock") val isShowLock: Boolean
)
