package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName as b_2

/**
 * One book; gotPieceCount and totalPieceCount are separate counts, e.g. 3 of 10 pieces.
 */
data class StoryBook(
    @b_2("memory_id") val memoryId: Int,
    @b_2("cover_image") val coverImage: String,
    @b_2("name") val name: String,
    @b_2("created_at") val createdAt: Long,
    @b_2("is_get_whole") val isGetWhole: Boolean,
    @b_2("got_piece_count") val gotPieceCount: Int,
    @b_2("total_piece_count") val totalPieceCount: Int,
    @b_2("is_read") val isRead: Boolean,
    @b_2("offset") val offset: Int,
    @b_2("is_show_lock") val isShowLock: Boolean
)
