/*
 * Maps an OfflineHandQrCodeInvRecord onto the six placeholders of an INSERT OR REPLACE into the
 * QR-code invoice table, for Room's insert adapter to execute.
 */
package einvoice.sync;

import androidx.sqlite.SQLiteStatement;

public final class OfflineQrCodeInvInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the row is inserted without a caller-chosen
        // id. OR REPLACE overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `offline_hand_qr_code_inv_record` (`id`,`invNum`,`memberId`,`randomNum`,`invDate`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object value) {
        OfflineHandQrCodeInvRecord entity = (OfflineHandQrCodeInvRecord) value;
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
        String randomNum = entity.randomNum;
        if (randomNum == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, randomNum);
        }
        String invDate = entity.invDate;
        if (invDate == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, invDate);
        }
        // The entity's uploadTime field fills the updateTime column; a record written with 0 is
        // one that QueryUnuploadedQrInv returns.
        statement.bindLong(6, entity.uploadTime);
    }
}
