/*
 * Deletes the card row whose memMembershipId equals the stored id, using a prepared statement that
 * is closed in a finally block.
 */
package app.membership.dispatch;

import kotlin.jvm.functions.Function1;

public final class DeleteCardById implements Function1 {
    public final int memMembershipId;

    public DeleteCardById(int memMembershipId) {
        this.memMembershipId = memMembershipId;
    }

    @Override
    public final Object invoke(Object it$) {
        androidx.sqlite.SQLiteConnection it = (androidx.sqlite.SQLiteConnection) it$;
        {
            final String _sql = "DELETE FROM MemMembershipCard WHERE memMembershipId = ?";
            final androidx.sqlite.SQLiteStatement _stmt = it.prepare(_sql);
            try {
                _stmt.bindLong(1,
                        this.memMembershipId);
                // One step runs the DELETE. If no row matches, nothing changes and no error is
                // raised. The block always returns null.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        }
    }
}
