package einvoice.sync;

/**
 * Binds an OfflineQrCodeInvRecord to the five placeholders in b(), in column order.
 */
public final class OfflineQrInsertAdapter extends androidx.room.g_2 {
    @Override
    public String b() {
        // OR REPLACE overwrites a row that conflicts on a unique key, and that includes its
        // updateTime. Saving with 0 puts the record back in the pending list.
        return "INSERT OR REPLACE INTO `offline_qr_code_inv_record` (`invNum`,`memberId`,`leftText`,`rightText`,`updateTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void a(u4.d_2 statement, Object o) {
        OfflineQrCodeInvRecord entity = (OfflineQrCodeInvRecord) o;
        String invNum = entity.invNum;
        if (invNum == null) {
            statement.d(1);
        } else {
            statement.h0(1, invNum);
        }
        String memberId = entity.memberId;
        if (memberId == null) {
            statement.d(2);
        } else {
            statement.h0(2, memberId);
        }
        String leftText = entity.leftText;
        if (leftText == null) {
            statement.d(3);
        } else {
            statement.h0(3, leftText);
        }
        String rightText = entity.rightText;
        if (rightText == null) {
            statement.d(4);
        } else {
            statement.h0(4, rightText);
        }
        statement.a(5, entity.updateTime);
    }
}
