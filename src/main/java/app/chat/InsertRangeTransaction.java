/*
 * Writes one ChannelRange through the DAO's insert adapter on the connection DBUtil passes in,
 * inside the transaction insertRange requests, then returns Unit as the suspending result.
 */
package app.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertRangeTransaction implements Function1 {
    public final ChannelRangeDao_Impl dao;
    public final ChannelRange range;

    public InsertRangeTransaction(ChannelRangeDao_Impl channelRangeDao_Impl, ChannelRange channelRange) {
        this.dao = channelRangeDao_Impl;
        this.range = channelRange;
    }

    @Override
    public final Object invoke(Object messageEvent) {
        this.dao.insertAdapter.insert((SQLiteConnection) messageEvent, this.range);
        return Unit.INSTANCE;
    }
}
