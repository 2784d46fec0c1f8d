package app.membership.dispatch;

import kotlin.jvm.functions.Function1;

/**
 * Deletes the card with the given id. A missing id deletes nothing and raises no error.
 */
public final class DeleteCardById implements Function1 {
    public final int memMembershipId;

    public DeleteCardById(int memMembershipId) {
        this.memMembershipId = memMembershipId;
    }

    @Override
    public final Object invoke(Object it$) {
        u4.b_2 it = (u4.b_2) it$;
        {
            final String _sql = "DELETE FROM MemMembershipCard WHERE memMembershipId = ?";
            final u4.d_2 _stmt = it.p1(_sql);
            try {
                // This is the only placeholder; it is bound before execution.
                _stmt.a(1,
                        this.memMembershipId);
                _stmt.k1();
                return null;
            } finally {
                _stmt.close();
            }
        }
    }
}
