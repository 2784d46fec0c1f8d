/*
 * Room-backed store for channel ranges: each method wraps one query or write object and hands it
 * to DBUtil.performSuspending, which runs it on a database connection and resumes the continuation
 * with its result. Queries are run read-only and outside a transaction. Writes ask for a writable
 * connection inside a transaction. The insert adapter built in the constructor is used by
 * InsertRangeTransaction, which reaches it through this instance.
 */
package app.chat;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChannelRangeDao_Impl implements ChannelRangeDao {
    public final AppDatabase_Impl database;
    /**
     * Holds the column binding for channel_ranges rows; InsertRangeTransaction reads this field
     * directly, so it must stay reachable from that class.
     */
    public final ChannelRangeInsertAdapter insertAdapter;

    public ChannelRangeDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new ChannelRangeInsertAdapter();
    }

    @Override
    public final Object getRangesBelow(int channelId, String memberId, long maxId, Continuation<? super List<ChannelRange>> continuation) {
        // Read-only with no transaction; the continuation receives the block's list, which may be
        // empty but is never null.
        return DBUtil.performSuspending(this.database, true, false, new RangesBelowMaxIdQuery(memberId, channelId, maxId), continuation);
    }

    @Override
    public final Object clearHasMore(int channelId, String memberId, long minId, Continuation<? super Unit> continuation) {
        // Runs as a write inside a transaction; only the row matching channel, member and min id
        // all at once is updated, so an unknown minId changes nothing.
        return DBUtil.performSuspending(this.database, false, true, new ClearHasMoreQuery(memberId, channelId, minId), continuation);
    }

    @Override
    public final Object getRangesFromMaxId(int channelId, String memberId, long maxId, Continuation<? super List<ChannelRange>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new RangesFromMaxIdQuery(memberId, channelId, maxId), continuation);
    }

    @Override
    public final Object countRanges(Continuation<? super Integer> continuation) {
        kotlin.jvm.functions.Function1<SQLiteConnection, Integer> countQuery = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM channel_ranges");
            try {
                statement.step();
                return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, false, true, countQuery, continuation);
    }

    @Override
    public final Object deleteRanges(int channelId, String memberId, ArrayList minIds, Continuation continuation) {
        // The fixed text ends with an open IN list; placeholders and the closing parenthesis are
        // appended below, so the statement depends on the number of ids and is built on each call
        // rather than held as a constant.
        StringBuilder builder = new StringBuilder("\n        DELETE FROM channel_ranges\n        WHERE channel_id = ? AND member_id = ?\n        AND min_id IN (");
        // One placeholder per min id
        StringUtil.appendPlaceholders(builder, minIds.size());
        String sql = builder.append(")").append("\n").append("        ").toString();
        AppDatabase_Impl appDatabase_Impl = this.database;
        // DeleteRangesQuery binds channel and member to the first two placeholders and the ids
        // from the third on, in list order, matching the count used to build the text here.
        return DBUtil.performSuspending(appDatabase_Impl, false, true, new DeleteRangesQuery(channelId, sql, memberId, minIds), continuation);
    }

    @Override
    public final Object getFirstPendingRange(int channelId, String memberId, Continuation<? super ChannelRange> continuation) {
        // Resumes with null when no pending range exists for that channel and member.
        return DBUtil.performSuspending(this.database, true, false, new FirstPendingRangeQuery(channelId, memberId), continuation);
    }

    @Override
    public final Object insertRange(ChannelRange channelRange, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new InsertRangeTransaction(this, channelRange), continuation);
    }

    @Override
    public final Object getNextPendingRange(int channelId, String memberId, long minId, Continuation<? super ChannelRange> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new NextPendingRangeQuery(memberId, channelId, minId), continuation);
    }
}
