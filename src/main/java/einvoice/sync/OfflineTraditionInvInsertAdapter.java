/*
 * Maps an OfflineHandTraditionInvRecord onto the seven placeholders of an INSERT OR REPLACE into
 * the traditional invoice table, for Room's insert adapter to execute. OR REPLACE overwrites a
 * conflicting row instead of failing.
 */
package einvoice.sync;

import androidx.sqlite.SQLiteStatement;

public final class OfflineTraditionInvInsertAdapter extends androidx.room.EntityInsertAdapter {
    public OfflineTraditionInvInsertAdapter() {
        super();
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `offline_hand_tradition_inv_record` (`id`,`invNum`,`memberId`,`invDate`,`comment`,`amount`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object value) {
        OfflineHandTraditionInvRecord entity = (OfflineHandTraditionInvRecord) value;
        // entity.id fills the id column. A value of 0 becomes NULL through nullif.
        statement.bindLong(1, entity.id);
        String invNum = entity.invNum;
        if (invNum == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, invNum);
        }
        String memberId = entity.memberId;
        if (memberId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, memberId);
        }
        String invDate = entity.invDate;
        if (invDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, invDate);
        }
        String comment = entity.comment;
        if (comment == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, comment);
        }
        // amount is written through a long cast. QueryUnuploadedTraditionInv reads it back
        // narrowed to int.
        statement.bindLong(6, (long) (entity.amount));
        // The entity's uploadTime field fills the updateTime column; 0 here leaves the row pending
        // for QueryUnuploadedTraditionInv.
        statement.bindLong(7, entity.uploadTime);
    }
}
