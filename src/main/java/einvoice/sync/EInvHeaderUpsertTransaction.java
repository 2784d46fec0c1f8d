/*
 * Room block for EInvHeaderDaoImpl.upsert: it writes the held record through the DAO's shared
 * insertAdapter on the connection Room supplies, then returns Unit.
 */
package einvoice.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EInvHeaderUpsertTransaction implements Function1 {
    public final EInvHeaderDaoImpl dao;

    public final EInvHeadersResponseRecord record;

    public EInvHeaderUpsertTransaction(EInvHeaderDaoImpl dao, EInvHeadersResponseRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object invoke(Object _connection) {
        dao.insertAdapter.insert((androidx.sqlite.SQLiteConnection) _connection, record);
        return Unit.INSTANCE;
    }
}
