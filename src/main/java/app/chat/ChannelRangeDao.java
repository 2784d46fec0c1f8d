package app.chat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java: each takes a Continuation and returns either the result
 * or a suspension marker.
 */
public interface ChannelRangeDao {

    /**
     * The insert statement is INSERT OR REPLACE, so a row that conflicts is overwritten.
     */
    Object insertRange(ChannelRange range, Continuation<? super Unit> continuation);

    // Ranges whose max_id is at or above the given id
    Object getRangesFromMaxId(int contextId, String memberId, long messageId, Continuation<? super List<ChannelRange>> continuation);

    // Ranges whose max_id is below the given id
    Object getRangesBelow(int contextId, String memberId, long messageId, Continuation<? super List<ChannelRange>> continuation);

    // First range that still has more to load
    Object getFirstPendingRange(int contextId, String memberId, Continuation<? super ChannelRange> continuation);

    // Next range with more to load after a given min_id
    Object getNextPendingRange(int contextId, String memberId, long minId, Continuation<? super ChannelRange> continuation);

    /**
     * Deletes only rows whose min_id is in the list.
     */
    Object deleteRanges(int contextId, String memberId, ArrayList minIdsToDelete, Continuation continuation);

    // Mark loaded
    Object clearHasMore(int contextId, String memberId, long minId, Continuation<? super Unit> continuation);

    Object countRanges(Continuation<? super Integer> continuation);

}
