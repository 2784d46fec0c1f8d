/*
 * Binds one OfflineQrCodeInvRecord to an INSERT OR REPLACE over five columns, so a record that
 * clashes with an existing row on a unique key replaces that row. Text fields bind SQL NULL when
 * they are null.
 */
package einvoice.sync;

public final class OfflineQrInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `offline_qr_code_inv_record` (`invNum`,`memberId`,`leftText`,`rightText`,`updateTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
        OfflineQrCodeInvRecord entity = (OfflineQrCodeInvRecord) o;
        String invNum = entity.invNum;
        if (invNum == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, invNum);
        }
        String memberId = entity.memberId;
        if (memberId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, memberId);
        }
        String leftText = entity.leftText;
        if (leftText == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, leftText);
        }
        String rightText = entity.rightText;
        if (rightText == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, rightText);
        }
        // The entity's uploadTime fills the updateTime column, and storing 0 keeps the row in
        // OfflineQrPendingQuery's result.
        statement.bindLong(5, entity.uploadTime);
    }
}
