package app.chat

/**
 * Kotlin suspend functions seen from Java: each takes a Continuation and returns either the result
 * or a suspension marker.
 */
interface ChannelRangeDao {

    /**
     * The insert statement is INSERT OR REPLACE, so a row that conflicts is overwritten.
     */
    suspend fun insertRange(range: ChannelRange)

    // Ranges whose max_id is at or above the given id
    suspend fun getRangesFromMaxId(contextId: Int, memberId: String, messageId: Long): List<ChannelRange>

    // Ranges whose max_id is below the given id
    suspend fun getRangesBelow(contextId: Int, memberId: String, messageId: Long): List<ChannelRange>

    // First range that still has more to load
    suspend fun getFirstPendingRange(contextId: Int, memberId: String): ChannelRange?

    // Next range with more to load after a given min_id
    suspend fun getNextPendingRange(contextId: Int, memberId: String, minId: Long): ChannelRange?

    /**
     * Deletes only rows whose min_id is in the list.
     */
    suspend fun deleteRanges(contextId: Int, memberId: String, minIdsToDelete: ArrayList<Long>)

    // Mark loaded
    suspend fun clearHasMore(contextId: Int, memberId: String, minId: Long)

    suspend fun countRanges(): Int

}
