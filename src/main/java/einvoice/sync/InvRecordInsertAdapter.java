/*
 * Maps one invoice record onto a four-parameter INSERT OR REPLACE, so a row that conflicts on a
 * unique key of offline_tradition_inv_record is replaced rather than rejected.
 */
package einvoice.sync;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class InvRecordInsertAdapter extends EntityInsertAdapter<OfflineTraditionInvRecord> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `offline_tradition_inv_record` (`invNum`,`memberId`,`invDate`,`updateTime`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement _stmt, OfflineTraditionInvRecord entity) {
        // Each text column receives SQL NULL for a null field instead of a text value.
        if (entity.invNum == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindText(1, entity.invNum);
        }
        if (entity.memberId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindText(2, entity.memberId);
        }
        if (entity.invDate == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, entity.invDate);
        }
        // The entity's uploadTime field fills the updateTime column, which LoadUnsyncedInvRecords
        // compares against 0.
        _stmt.bindLong(4, entity.uploadTime);
    }
}
