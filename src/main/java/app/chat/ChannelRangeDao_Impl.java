package app.chat;

import androidx.appcompat.widget.x_2;
import androidx.compose.foundation.gestures.y_2;
import androidx.room.util.b_2;
import androidx.room.util.i_2;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChannelRangeDao_Impl implements ChannelRangeDao {
    public final AppDatabase_Impl database;
    public final ChannelRangeInsertAdapter insertAdapter;

    public ChannelRangeDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new ChannelRangeInsertAdapter();
    }

    @Override
    public final Object getRangesBelow(int channelId, String memberId, long maxId, Continuation<? super List<ChannelRange>> continuation) {
        // Reads pass (true, false) and writes pass (false, true) to the same runner, so keep that
        // pairing for a new query.
        return b_2.c(this.database, true, false, new RangesBelowMaxIdQuery(memberId, channelId, maxId), continuation);
    }

    @Override
    public final Object clearHasMore(int channelId, String memberId, long minId, Continuation<? super Unit> continuation) {
        return b_2.c(this.database, false, true, new ClearHasMoreQuery(memberId, channelId, minId), continuation);
    }

    @Override
    public final Object getRangesFromMaxId(int channelId, String memberId, long maxId, Continuation<? super List<ChannelRange>> continuation) {
        // The query constructor takes memberId before channelId.
        return b_2.c(this.database, true, false, new RangesFromMaxIdQuery(memberId, channelId, maxId), continuation);
    }

    @Override
    public final Object countRanges(Continuation<? super Integer> continuation) {
        y_2 countQuery = new y_2(2);
        return b_2.c(this.database, false, true, countQuery, continuation);
    }

    @Override
    public final Object deleteRanges(int channelId, String memberId, ArrayList minIds, Continuation continuation) {
        // Built on every call because the number of IN placeholders follows the list size.
        StringBuilder builder = x_2.b("\n        DELETE FROM channel_ranges\n        WHERE channel_id = ? AND member_id = ?\n        AND min_id IN (");
        // One placeholder per min id
        i_2.a(builder, minIds.size());
        // Closes the IN list opened in the prefix.
        String sql = builder.append(")").append("\n").append("        ").toString();
        AppDatabase_Impl appDatabase_Impl = this.database;
        return b_2.c(appDatabase_Impl, false, true, new DeleteRangesQuery(channelId, sql, memberId, minIds), continuation);
    }

    @Override
    public final Object getFirstPendingRange(int channelId, String memberId, Continuation<? super ChannelRange> continuation) {
        // This constructor takes channelId first, unlike the other range queries.
        return b_2.c(this.database, true, false, new FirstPendingRangeQuery(channelId, memberId), continuation);
    }

    @Override
    public final Object insertRange(ChannelRange channelRange, Continuation<? super Unit> continuation) {
        return b_2.c(this.database, false, true, new InsertRangeTransaction(this, channelRange), continuation);
    }

    @Override
    public final Object getNextPendingRange(int channelId, String memberId, long minId, Continuation<? super ChannelRange> continuation) {
        return b_2.c(this.database, true, false, new NextPendingRangeQuery(memberId, channelId, minId), continuation);
    }
}
